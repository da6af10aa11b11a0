/*
 * Extends the IM kit's conversation screen. It exposes the input extension view as a public field,
 * opens ReadReceiptDetailActivity with the tapped message for read-receipt taps in group
 * conversations, and suppresses warning dialogs when the conversation URI's last path segment is
 * chatroom.
 */
package com.belderen.privateboard.im.ui.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;
import com.belderen.privateboard.im.ui.activity.ReadReceiptDetailActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ReadReceiptFragment extends ConversationFragment {
    public RongExtension extension;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Taken from the view the base class built, so extension is null until onCreateView runs.
        extension = (RongExtension) view.findViewById(R.id.rc_extension);
        return view;
    }

    @Override
    public void onReadReceiptStateClick(Message message) {
        // Other conversation types do nothing, and the base class handling is not called.
        if (message.getConversationType() == Conversation.ConversationType.GROUP) {
            Intent intent = new Intent(getActivity(), ReadReceiptDetailActivity.class);
            intent.putExtra("message", message);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onWarningDialog(String msg) {
        // 聊天室中不弹出警告对话框
        if (!getUri().getLastPathSegment().equals("chatroom")) {
            super.onWarningDialog(msg);
        }
    }
}
