// Stand-in for RongCloud's contact card module (cn.rongcloud.contactcard.IContactCardInfoProvider):
// the app hands the module the contacts a card can be sent for.
package cn.rongcloud.contactcard;

import io.rong.imlib.model.UserInfo;

import java.util.List;

public interface IContactCardInfoProvider {
    interface IContactCardInfoCallback {
        /** The contacts, or null when they could not be had. */
        void getContactCardInfoCallback(List<? extends UserInfo> list);
    }

    void getContactAllInfoProvider(IContactCardInfoCallback callback);

    void getContactAppointedInfoProvider(String userId, IContactCardInfoCallback callback);
}
