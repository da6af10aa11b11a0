// Stand-in for RongCloud IM SDK 2.x (io.rong.imkit.DefaultExtensionModule): the input bar's own
// module: the picture and location plugins, and an emoji tab that types into the input.
package io.rong.imkit;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.CombineLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the attached extension so each emoji key inserts its emoji at the input's cursor, and does
 * nothing once detached; the lifecycle callbacks are empty. Unlike RongCloud's paged emoji grid
 * with a delete key, this tab is a single unscrolled row.
 */
public class DefaultExtensionModule implements IExtensionModule {
    private static final String EMOJI = "😀😂😍😉😎😭😡👍👏🙏🎉❤";
    private RongExtension extension;

    @Override
    public void onInit(String appKey) {
    }

    @Override
    public void onConnect(String token) {
    }

    @Override
    public void onAttachedToExtension(RongExtension extension) {
        this.extension = extension;
    }

    @Override
    public void onDetachedFromExtension() {
        extension = null;
    }

    @Override
    public void onReceivedMessage(Message message) {
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> plugins = new ArrayList<>();
        plugins.add(new ImagePlugin());
        plugins.add(new CombineLocationPlugin());
        return plugins;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        List<IEmoticonTab> tabs = new ArrayList<>();
        tabs.add(new IEmoticonTab() {
            @Override
            public View obtainTabPager(Context context) {
                LinearLayout row = new LinearLayout(context);
                for (int i = 0; i < EMOJI.length(); i = EMOJI.offsetByCodePoints(i, 1)) {
                    final String emoji = EMOJI.substring(i, EMOJI.offsetByCodePoints(i, 1));
                    TextView key = new TextView(context);
                    key.setText(emoji);
                    key.setTextSize(24);
                    key.setPadding(12, 12, 12, 12);
                    key.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (extension != null) {
                                extension.getInputEditText().getText().insert(
                                        extension.getInputEditText().getSelectionStart(), emoji);
                            }
                        }
                    });
                    row.addView(key);
                }
                return row;
            }
        });
        return tabs;
    }

    @Override
    public void onDisconnect() {
    }
}
