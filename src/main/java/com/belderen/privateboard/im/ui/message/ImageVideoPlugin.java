/*
 * Replaces the stock image plugin's action with a chooser dialog offering image or video. Picking
 * the image entry falls through to ImagePlugin's own onClick, while picking video starts
 * VideoSelectorActivity with the conversation's target id and whether it is a private chat.
 * SelectMediaDialog is obtained from a context-based getInstance call and receives the listener
 * before show.
 */
package com.belderen.privateboard.im.ui.message;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.im.ui.activity.VideoSelectorActivity;
import com.belderen.privateboard.im.ui.widget.SelectMediaDialog;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

public class ImageVideoPlugin extends ImagePlugin {

    @Override
    public void onClick(final Fragment currentFragment, final RongExtension extension) {
        final Fragment fragment = currentFragment;
        SelectMediaDialog.getInstance(fragment.getContext())
                .setListener(new SelectMediaDialog.OnMediaSelectedListener() {
                    @Override
                    public void onMediaSelected(View view) {
                        switch (view.getId()) {
                            case R.id.image:
                                // The qualified super call makes the anonymous listener reach
                                // ImagePlugin.onClick rather than this override, which would
                                // reopen the dialog.
                                ImageVideoPlugin.super.onClick(currentFragment, extension);
                                break;
                            case R.id.video:
                                Intent intent = new Intent(fragment.getContext(), VideoSelectorActivity.class);
                                intent.putExtra("targetId", extension.getTargetId());

                                // Only group and private conversations set isPrivate; any other
                                // type sends the intent without that extra.
                                if (extension.getConversationType().equals(Conversation.ConversationType.GROUP)) {
                                    intent.putExtra("isPrivate", false);
                                } else if (extension.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {
                                    intent.putExtra("isPrivate", true);
                                }

                                fragment.startActivity(intent);
                                break;
                        }
                    }
                })
                .show();
    }
}
