/*
 * Shows the groups the signed-in member has joined, and a tap on a row opens that group's chat
 * through RongIM. The list is fetched from FriendManager.loadGroups on three triggers: each view
 * creation, a local broadcast of ACTION_GROUP_LIST_UPDATE, and EventBus messages with certain
 * actions. Both listeners are registered in onCreateView and removed in onDestroyView. There
 * binding is also set to null, so load callbacks that arrive later skip all view work.
 */
package com.belderen.privateboard.im.ui.contacts;

import android.content.BroadcastReceiver;
import android.content.Context;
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
import com.belderen.privateboard.databinding.FragmentImGroupsBinding;
import com.belderen.privateboard.db.Groups;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.im.FriendManager;
import com.belderen.privateboard.im.ImConstants;
import com.belderen.privateboard.im.service.broadcast.ImServiceHelper;
import com.belderen.privateboard.im.ui.activity.AddIMFriendsActivity;
import com.belderen.privateboard.im.ui.adapter.GroupListAdapter;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人中的群组页:我加入的群,点一个群进入群聊;群有变动(建群、解散、退出、被移出、改名)时重新取
 */
public class GroupsFragment extends BaseFragment {

    private FragmentImGroupsBinding binding;
    /**
     * The adapter holds this same list instance, so show() refills it in place instead of
     * replacing it, then notifies the adapter.
     */
    private final List<Groups> groups = new ArrayList<>();
    private GroupListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_im_groups, container, false);
        adapter = new GroupListAdapter(groups);
        adapter.setOnItemClickListener(new GroupListAdapter.OnGroupItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes groups, the list the adapter was built on.
                Groups group = groups.get(position);
                RongIM.getInstance().startGroupChat(getContext(), group.getGroupsId(), group.getName());
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.tvToAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), AddIMFriendsActivity.class));
            }
        });
        // Paired with unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice, so onCreateView must not run again before onDestroyView.
        EventBus.getDefault().register(this);
        // groupListReceiver is a field initializer, so it already exists here. Its identity is
        // what removeAction later compares.
        ImServiceHelper.getInstance(getContext()).addAction(ImConstants.ACTION_GROUP_LIST_UPDATE, groupListReceiver);
        // Loads on each view creation, including after the view is recreated.
        loadGroups();
        return binding.getRoot();
    }

    private final BroadcastReceiver groupListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadGroups();
        }
    };

    /**
     * The callback may arrive after onDestroyView; each branch checks binding before touching
     * views.
     */
    private void loadGroups() {
        FriendManager.getInstance().loadGroups(new FriendManager.Callback2<List<Groups>>() {
            @Override
            public void onSuccess(List<Groups> data) {
                show(data);
            }

            @Override
            public void onError(String errorMsg) {
                // The list shown so far stays; an empty one says why.
                if (binding != null && groups.isEmpty()) {
                    binding.llListEmpty.setVisibility(View.VISIBLE);
                    binding.tvHint.setText(errorMsg);
                }
            }
        });
    }

    /**
     * Three groups fill the list and hide the empty view; an empty result shows the empty view.
     */
    private void show(List<Groups> data) {
        if (binding == null) {
            return;
        }
        groups.clear();
        groups.addAll(data);
        adapter.notifyDataSetChanged();
        binding.llListEmpty.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
        // Set even when the list is not empty and the hint is hidden. It also replaces any error
        // text left there by onError.
        binding.tvHint.setText("还没有加入群组");
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        switch (message.getAction()) {
            case "Rename":
            case "Dismiss":
            case "Quit":
            case "Add":
            case "Kicked":
            case "transfer":
            case "login":
                // Each listed action triggers a full reload. Labels match exactly, so "transfer"
                // and "login" must arrive lowercase.
                loadGroups();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering happens before binding is nulled. Once binding is null, a reply to a
        // pending load returns without touching views.
        EventBus.getDefault().unregister(this);
        ImServiceHelper.getInstance(getContext()).removeAction(ImConstants.ACTION_GROUP_LIST_UPDATE, groupListReceiver);
        binding = null;
        super.onDestroyView();
    }
}
