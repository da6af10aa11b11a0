// Stand-in for the MagicWindow deep-link SDK (cn.magicwindow). There is no link server here.
package cn.magicwindow;

public class MagicWindowSDK {
    public static void initSDK(MWConfiguration configuration) {
    }
}
