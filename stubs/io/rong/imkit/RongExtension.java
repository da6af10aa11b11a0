// Stand-in for RongCloud IM SDK 2.x (io.rong.imkit.RongExtension): the conversation screen's input
// bar. Send puts a TextMessage into the conversation; "+" opens the plugins of the registered
// modules, the emoji key their emoticon tabs; "@" in a group picks a member to name.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.Collections;
import java.util.List;

public class RongExtension extends LinearLayout {
    private final EditText input;
    private final LinearLayout plugins;
    private final LinearLayout emoticons;
    private final HorizontalScrollView pluginPanel;
    private final HorizontalScrollView emoticonPanel;
    private Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private IPluginModule waitingPlugin;

    public RongExtension(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        Button emoji = button(context, "☺");
        input = new EditText(context);
        Button more = button(context, "+");
        Button send = button(context, "发送");
        bar.addView(emoji);
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(more);
        bar.addView(send);
        addView(bar);
        pluginPanel = new HorizontalScrollView(context);
        plugins = new LinearLayout(context);
        pluginPanel.addView(plugins);
        pluginPanel.setVisibility(GONE);
        addView(pluginPanel);
        emoticonPanel = new HorizontalScrollView(context);
        emoticons = new LinearLayout(context);
        emoticonPanel.addView(emoticons);
        emoticonPanel.setVisibility(GONE);
        addView(emoticonPanel);
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                emoticonPanel.setVisibility(GONE);
                pluginPanel.setVisibility(pluginPanel.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s.charAt(start) == '@' && conversationType == Conversation.ConversationType.GROUP) {
                    pickMention(start + 1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        emoji.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pluginPanel.setVisibility(GONE);
                emoticonPanel.setVisibility(emoticonPanel.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
    }

    private static Button button(Context context, String text) {
        Button button = new Button(context);
        button.setText(text);
        return button;
    }

    /** Sets the conversation the bar writes into, and the fragment plugins are started from. */
    public void setConversation(Fragment fragment, Conversation.ConversationType type, String targetId) {
        this.fragment = fragment;
        this.conversationType = type;
        this.targetId = targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public EditText getInputEditText() {
        return input;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        plugins.removeAllViews();
        emoticons.removeAllViews();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onAttachedToExtension(this);
            List<IPluginModule> list = module.getPluginModules(conversationType);
            for (final IPluginModule plugin : list == null ? Collections.<IPluginModule>emptyList() : list) {
                TextView item = new TextView(getContext());
                item.setText(plugin.obtainTitle(getContext()));
                item.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(getContext()), null, null);
                item.setPadding(24, 16, 24, 16);
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pluginPanel.setVisibility(GONE);
                        plugin.onClick(fragment, RongExtension.this);
                    }
                });
                plugins.addView(item);
            }
            List<IEmoticonTab> tabs = module.getEmoticonTabs();
            for (IEmoticonTab tab : tabs == null ? Collections.<IEmoticonTab>emptyList() : tabs) {
                emoticons.addView(tab.obtainTabPager(getContext()));
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onDetachedFromExtension();
        }
        super.onDetachedFromWindow();
    }

    /** Closes an open panel; false when none was open. */
    public boolean collapse() {
        boolean open = pluginPanel.getVisibility() == VISIBLE || emoticonPanel.getVisibility() == VISIBLE;
        pluginPanel.setVisibility(GONE);
        emoticonPanel.setVisibility(GONE);
        return open;
    }

    /** Starts an activity for a plugin; its result goes back to that plugin. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        waitingPlugin = plugin;
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The code given to the plugin is the caller's own, and it reaches whichever plugin asked
     * last. The SDK decodes the plugin from the high bits and hands it only the low eight.
     */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        if (waitingPlugin != null) {
            IPluginModule plugin = waitingPlugin;
            waitingPlugin = null;
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** In a group, "@" lets one pick a member (from the app's group members provider) to name. */
    private void pickMention(final int at) {
        RongIM.IGroupMembersProvider provider = RongIM.getInstance().getGroupMembersProvider();
        if (provider == null) {
            return;
        }
        provider.getGroupMembers(targetId, new RongIM.IGroupMemberCallback() {
            @Override
            public void onGetGroupMembersResult(final List<UserInfo> members) {
                if (members == null || members.isEmpty()) {
                    return;
                }
                String[] names = new String[members.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = members.get(i).getName() != null ? members.get(i).getName() : members.get(i).getUserId();
                }
                final String[] picked = names;
                OptionsPopupDialog.newInstance(getContext(), names).setOptionsPopupDialogListener(
                        new OptionsPopupDialog.OnOptionsItemClickedListener() {
                            @Override
                            public void onOptionsItemClicked(int which) {
                                input.getText().insert(Math.min(at, input.length()), picked[which] + " ");
                            }
                        }).show();
            }
        });
    }

    private void sendText() {
        final String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        Message message = Message.obtain(targetId, conversationType, TextMessage.obtain(text));
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                input.setText("");
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (fragment instanceof ConversationFragment) {
                    ((ConversationFragment) fragment).onWarningDialog("消息发送失败: " + errorCode);
                }
            }
        });
    }
}
