// Stand-in for Qiniu's Pili player SDK (com.pili.pldroid.player): the player's options. Nothing
// is decoded here, so they are taken and not kept.
package com.pili.pldroid.player;

public class AVOptions {
    public void setInteger(String key, int value) {
    }
}
