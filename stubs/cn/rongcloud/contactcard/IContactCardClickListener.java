// Stand-in for RongCloud's contact card module (cn.rongcloud.contactcard.IContactCardClickListener):
// hears a tap on a card in a conversation.
package cn.rongcloud.contactcard;

import android.view.View;

import cn.rongcloud.contactcard.message.ContactMessage;

public interface IContactCardClickListener {
    void onContactCardClick(View view, ContactMessage content);
}
