/*
 * Extends the Rong IM kit's conversation list so group conversations show a type label next to the
 * title. bindView lets the kit bind the row first and then adjusts it. Group rows get right
 * padding on the title and a label looked up from the locally stored group. Other rows have the
 * label hidden and the padding cleared, which matters because list rows are reused across
 * conversation types.
 */
package com.belderen.privateboard.im.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.db.Groups;
import com.belderen.privateboard.im.FriendManager;
import com.belderen.privateboard.utils.DensityUtils;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

public class GroupConversationAdapter extends ConversationListAdapter {

    public GroupConversationAdapter(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        // Delegates unchanged, so rows use the kit's own layout. That layout must contain
        // rc_group_type for any label to appear.
        return super.newView(context, position, group);
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        super.bindView(v, position, data);
        if (data != null) {
            TextView groupType = (TextView) findViewById(v, R.id.rc_group_type);
            TextView titleTextView = (TextView) findViewById(v, R.id.rc_conversation_title);
            // Rows without the label view are left as the kit bound them. The title view is
            // assumed to exist whenever the label view does, since its padding is set without a
            // null check.
            if (groupType != null) {
                if (data.getConversationType() == Conversation.ConversationType.GROUP) {
                    // leave room on the right of the title for the group type label
                    titleTextView.setPadding(0, 0, DensityUtils.dp2px(44.0), 0);
                    setGroupTypeText(data.getConversationTargetId(), groupType);
                } else {
                    groupType.setVisibility(View.GONE);
                    titleTextView.setPadding(0, 0, 0, 0);
                }
            }
        }
    }

    /**
     * Shows the label only for a known type; an unknown type, or a group not found locally, hides
     * the label.
     */
    public void setGroupTypeText(String groupId, TextView groupType) {
        String type = "";
        // Hidden before the lookup so a reused row does not keep the previous group's label when
        // the lookup finds nothing.
        groupType.setVisibility(View.GONE);
        Groups groups = FriendManager.getInstance().getGroupById(groupId);
        if (groups != null) {
            // A null type becomes an empty string and lands in the default branch, because
            // switching on a null String throws NullPointerException.
            switch (groups.getType() == null ? "" : groups.getType()) {
                case "MASTER":
                    type = "导师";
                    break;
                case "PUPIL":
                    type = "普通";
                    break;
                case "SUBJECT":
                    type = "专题";
                    break;
                case "EXPERT":
                    type = "专家";
                    break;
                case "PLATINUM":
                    type = "白金";
                    break;
                default:
                    return;
            }
            groupType.setVisibility(View.VISIBLE);
            groupType.setText(type);
        }
    }

}
