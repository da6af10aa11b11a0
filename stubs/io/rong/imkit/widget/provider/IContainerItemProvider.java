// Stand-in for RongCloud IM SDK 2.x (io.rong.imkit.widget.provider.IContainerItemProvider): makes and
// fills the view of one item; MessageProvider does it for one message type of the conversation screen.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public interface IContainerItemProvider<T> {
    View newView(Context context, ViewGroup group);

    void bindView(View v, int position, T data);

    abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider<UIMessage> {
        @Override
        @SuppressWarnings("unchecked")
        public final void bindView(View v, int position, UIMessage data) {
            bindView(v, position, (T) data.getContent(), data);
        }

        public abstract void bindView(View v, int position, T content, UIMessage message);

        /** The one-line text the conversation list shows for the message. */
        public abstract Spannable getContentSummary(T data);

        public abstract void onItemClick(View view, int position, T content, UIMessage message);

        /** Offers to delete the message and, for one's own sent message, to recall it. */
        public void onItemLongClick(final View view, int position, T content, final UIMessage message) {
            final boolean own = message.getSentStatus() == Message.SentStatus.SENT
                    && message.getSenderUserId() != null
                    && message.getSenderUserId().equals(RongIM.getInstance().getCurrentUserId());
            String[] items = own ? new String[]{"删除", "撤回"} : new String[]{"删除"};
            OptionsPopupDialog.newInstance(view.getContext(), items).setOptionsPopupDialogListener(
                    new OptionsPopupDialog.OnOptionsItemClickedListener() {
                        @Override
                        public void onOptionsItemClicked(int which) {
                            if (which == 0) {
                                RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                            } else {
                                RongIM.getInstance().recallMessage(message.getMessage(),
                                        getPushContent(view.getContext(), message));
                            }
                        }
                    }).show();
        }

        /** The push text telling the other side that the message was recalled. */
        public String getPushContent(Context context, UIMessage message) {
            UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
            String name = sender != null && sender.getName() != null ? sender.getName() : message.getSenderUserId();
            return name + " 撤回了一条消息";
        }
    }
}
