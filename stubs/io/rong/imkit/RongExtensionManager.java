// Stand-in for RongCloud IM SDK 2.x (io.rong.imkit.RongExtensionManager): the registered input-bar
// modules, in their order.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongExtensionManager {
    private static final RongExtensionManager instance = new RongExtensionManager();
    private final List<IExtensionModule> modules = new CopyOnWriteArrayList<>();
    private String appKey;

    public static RongExtensionManager getInstance() {
        return instance;
    }

    /** The kit's start (once a process): no module yet but the ones registered after it. */
    void init(String appKey) {
        this.appKey = appKey;
        modules.clear();
    }

    public void registerExtensionModule(IExtensionModule module) {
        if (!modules.contains(module)) {
            modules.add(module);
            module.onInit(appKey);
        }
    }

    public void unregisterExtensionModule(IExtensionModule module) {
        modules.remove(module);
    }

    public List<IExtensionModule> getExtensionModules() {
        return new ArrayList<>(modules);
    }
}
