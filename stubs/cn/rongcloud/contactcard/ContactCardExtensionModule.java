// Stand-in for RongCloud's contact card module (cn.rongcloud.contactcard.ContactCardExtensionModule):
// registers the card message and its item, and gives private and group conversations a "card" plugin
// that sends one of the contacts the app's provider lists; a tap on a card goes to the app's listener.
package cn.rongcloud.contactcard;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.rongcloud.contactcard.message.ContactMessage;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ContactCardExtensionModule implements IExtensionModule {
    private final IContactCardInfoProvider infoProvider;
    private final IContactCardClickListener clickListener;

    public ContactCardExtensionModule(IContactCardInfoProvider infoProvider, IContactCardClickListener clickListener) {
        this.infoProvider = infoProvider;
        this.clickListener = clickListener;
    }

    @Override
    public void onInit(String appKey) {
        RongIM.registerMessageType(ContactMessage.class);
        RongIM.registerMessageTemplate(new ContactMessageItemProvider(clickListener));
    }

    @Override
    public void onConnect(String token) {
    }

    @Override
    public void onAttachedToExtension(RongExtension extension) {
    }

    @Override
    public void onDetachedFromExtension() {
    }

    @Override
    public void onReceivedMessage(Message message) {
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> plugins = new ArrayList<>();
        if (conversationType == Conversation.ConversationType.PRIVATE
                || conversationType == Conversation.ConversationType.GROUP) {
            plugins.add(new ContactCardPlugin());
        }
        return plugins;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        return new ArrayList<>();
    }

    @Override
    public void onDisconnect() {
    }

    private class ContactCardPlugin implements IPluginModule {
        @Override
        public Drawable obtainDrawable(Context context) {
            // There is no icon here, so the plugin board shows the title alone; RongCloud's card
            // plugin draws one.
            return null;
        }

        @Override
        public String obtainTitle(Context context) {
            return "名片";
        }

        @Override
        public void onClick(final Fragment currentFragment, final RongExtension extension) {
            // Lists the provider's contacts in a plain options dialog and sends the chosen one at
            // once, where RongCloud's module opens its own contact picker screen.
            infoProvider.getContactAllInfoProvider(new IContactCardInfoProvider.IContactCardInfoCallback() {
                @Override
                public void getContactCardInfoCallback(final List<? extends UserInfo> list) {
                    if (list == null || list.isEmpty() || currentFragment.getContext() == null) {
                        return;
                    }
                    String[] names = new String[list.size()];
                    for (int i = 0; i < names.length; i++) {
                        names[i] = list.get(i).getName() != null ? list.get(i).getName() : list.get(i).getUserId();
                    }
                    OptionsPopupDialog.newInstance(currentFragment.getContext(), names).setOptionsPopupDialogListener(
                            new OptionsPopupDialog.OnOptionsItemClickedListener() {
                                @Override
                                public void onOptionsItemClicked(int which) {
                                    send(extension, list.get(which));
                                }
                            }).show();
                }
            });
        }

        private void send(RongExtension extension, UserInfo contact) {
            String me = RongIM.getInstance().getCurrentUserId();
            UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(me);
            ContactMessage card = ContactMessage.obtain(contact.getUserId(), contact.getName(),
                    contact.getPortraitUri() == null ? null : contact.getPortraitUri().toString(),
                    me, sender == null ? null : sender.getName(), null);
            RongIM.getInstance().sendMessage(Message.obtain(extension.getTargetId(), extension.getConversationType(), card),
                    null, null, null);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }
    }

    /** A card in a conversation: "[个人名片] name"; a tap goes to the app's click listener. */
    @ProviderTag(messageContent = ContactMessage.class, showReadState = true)
    public static class ContactMessageItemProvider extends IContainerItemProvider.MessageProvider<ContactMessage> {
        private final IContactCardClickListener clickListener;

        ContactMessageItemProvider(IContactCardClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public View newView(Context context, ViewGroup group) {
            // A bare line of text; RongCloud's card item lays out the contact's portrait beside
            // the name.
            TextView view = new TextView(context);
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            return view;
        }

        @Override
        public void bindView(View v, int position, ContactMessage content, UIMessage message) {
            ((TextView) v).setText(getContentSummary(content));
        }

        @Override
        public Spannable getContentSummary(ContactMessage data) {
            return new SpannableString("[个人名片] " + (data.getName() == null ? data.getId() : data.getName()));
        }

        @Override
        public void onItemClick(View view, int position, ContactMessage content, UIMessage message) {
            if (clickListener != null) {
                clickListener.onContactCardClick(view, content);
            }
        }
    }
}
