/*
 * Extends the IM kit's conversation list so a host can react to taps on its status bar through a
 * StatusBarListener and can hide the bar. The bar is looked up only after the base class builds
 * its view.
 */
package com.belderen.privateboard.im.ui.contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belderen.privateboard.R;

import io.rong.imkit.fragment.ConversationListFragment;

public class ConversationStatusFragment extends ConversationListFragment {

    public LinearLayout statusBar;
    private StatusBarListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Found inside the view the base class just built, so statusBar stays null until
        // onCreateView has run.
        statusBar = (LinearLayout) findViewById(view, R.id.rc_status_bar);
        statusBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStatusBarClick();
                }
            }
        });
        return view;
    }

    public void setStatusBarListener(StatusBarListener listener) {
        this.listener = listener;
    }


    public void hideStatusBar() {
        // Called before onCreateView, this does nothing.
        if (statusBar != null) {
            statusBar.setVisibility(View.GONE);
        }
    }

    public interface StatusBarListener {
        // 定义接口
        public void onStatusBarClick();
    }
}
