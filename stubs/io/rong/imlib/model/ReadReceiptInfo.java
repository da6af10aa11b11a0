// Stand-in for RongCloud IM SDK 2.x (io.rong.imlib.model.ReadReceiptInfo): who has read one's group
// message, each member's id with the time he read it.
package io.rong.imlib.model;

import java.util.HashMap;

public class ReadReceiptInfo {
    private HashMap<String, Long> respondUserIdList = new HashMap<>();

    public HashMap<String, Long> getRespondUserIdList() {
        return respondUserIdList;
    }

    public void setRespondUserIdList(HashMap<String, Long> respondUserIdList) {
        this.respondUserIdList = respondUserIdList;
    }
}
