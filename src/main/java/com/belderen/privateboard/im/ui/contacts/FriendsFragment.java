/*
 * Shows the user's friends in a list with a letter side bar and an empty state, and opens a
 * friend's details on tap. One shared callback receives both the locally saved list and the
 * server's list. Each successful result replaces friends wholesale and updates the empty view and
 * the side bar. EventBus messages decide which source to reload. binding is set to null in
 * onDestroyView, so callbacks that arrive later do nothing.
 */
package com.belderen.privateboard.im.ui.contacts;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;
import com.belderen.privateboard.base.BaseFragment;
import com.belderen.privateboard.databinding.FragmentImFriendsBinding;
import com.belderen.privateboard.db.Friend;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.im.FriendManager;
import com.belderen.privateboard.im.ui.activity.AddIMFriendsActivity;
import com.belderen.privateboard.im.ui.activity.IMFriendDetailsActivity;
import com.belderen.privateboard.im.ui.adapter.FriendListAdapter;
import com.belderen.privateboard.widget.WaveSideBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人中的好友页:按索引字母分组的好友,侧边字母条跳到该字母;点一个好友看其详情
 */
public class FriendsFragment extends BaseFragment {

    private FragmentImFriendsBinding binding;
    /**
     * Handed to the adapter. Click positions and side-bar scrolling are indexes into this list.
     */
    private final List<Friend> friends = new ArrayList<>();
    private FriendListAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_im_friends, container, false);
        adapter = new FriendListAdapter(friends);
        adapter.setOnItemClickListener(new FriendListAdapter.OnFriendClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), IMFriendDetailsActivity.class);
                intent.putExtra("userId", friends.get(position).getUserId());
                startActivity(intent);
            }
        });
        layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Scrolls the first friend whose letters equal the picked index to the top. If no
                // friend matches, the list stays where it is.
                for (int i = 0; i < friends.size(); i++) {
                    if (index.equals(friends.get(i).getLetters())) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
        binding.tvToAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), AddIMFriendsActivity.class));
            }
        });
        // EventBus rejects registering the same subscriber twice. This call must therefore stay
        // paired with the unregister in onDestroyView, in step with the view's life.
        EventBus.getDefault().register(this);
        // The saved list shows at once; the server's then replaces it, with friends added since.
        FriendManager.getInstance().getAllFriends(callback);
        FriendManager.getInstance().loadFriends(callback);
        return binding.getRoot();
    }

    /**
     * Shared by the local and the server load. Whichever answers last decides what is shown.
     */
    private final FriendManager.Callback2<List<Friend>> callback = new FriendManager.Callback2<List<Friend>>() {
        @Override
        public void onSuccess(List<Friend> data) {
            // An answer can arrive after onDestroyView, when binding is null; the result is then
            // dropped.
            if (binding == null) {
                return;
            }
            friends.clear();
            friends.addAll(data);
            adapter.notifyDataSetChanged();
            boolean empty = friends.isEmpty();
            binding.llListEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
            binding.sideBar.setVisibility(empty ? View.GONE : View.VISIBLE);
            // Set on every success but visible only when the list is empty. It also replaces any
            // error text that onError left behind.
            binding.tvHint.setText("还没有好友");
        }

        @Override
        public void onError(String errorMsg) {
            // An error never clears a list already shown. Only an empty list shows the message.
            if (binding != null && friends.isEmpty()) {
                binding.llListEmpty.setVisibility(View.VISIBLE);
                binding.tvHint.setText(errorMsg);
            }
        }
    };

    /**
     * A new note name is already saved locally; a friend added or deleted elsewhere, or a new
     * sign-in, needs the list from the server.
     */
    @Subscribe
    public void onEvent(EventMessage message) {
        switch (message.getAction()) {
            case "refresh_list":
                FriendManager.getInstance().getAllFriends(callback);
                break;
            case "deleteFriend":
            case "login":
                FriendManager.getInstance().loadFriends(callback);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Tells callbacks still in flight that the view is gone.
        binding = null;
        super.onDestroyView();
    }
}
