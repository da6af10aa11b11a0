/*
 * Loads a Group for a group id through AsyncTaskManager and hands it to a registered listener. The
 * single instance keeps the last group id, the listener and the last group built, so setListener
 * must be called before fetchGroupInfo for the callback to reach anyone. doInBackground asks
 * ImManager for the group, and onSuccess turns a code 200 response into a Group, stores it and
 * notifies the listener.
 */
package com.belderen.privateboard.im;

import android.content.Context;
import android.net.Uri;

import com.belderen.privateboard.im.model.GetGroupInfoResponse;
import com.belderen.privateboard.im.service.network.async.AsyncTaskManager;
import com.belderen.privateboard.im.service.network.async.OnDataListener;
import com.belderen.privateboard.im.service.network.http.HttpException;

import io.rong.imlib.model.Group;

public class GroupInfoLoader implements OnDataListener {

	private static GroupInfoLoader instance;
	
	private Context context;
	private String groupId;
	private OnGroupInfoListener listener;
	
	private Group group;
	
	public interface OnGroupInfoListener {
	    void onGroupInfo(Group group);
	}
	
	private GroupInfoLoader(Context context) {
		this.context = context;
	}
	
	/**
	 * The context from the first call is kept; later calls return the same instance and ignore
	 * their argument.
	 */
	public static GroupInfoLoader getInstance(Context context) {
		if(instance == null) {
			instance = new GroupInfoLoader(context);
		}
		return instance;
	}
	
	private static final int REQUEST_GET_GROUP_INFO = 19;
	
	public Group fetchGroupInfo(String groupId) {
		setGroupId(groupId);
		AsyncTaskManager.getInstance(context).request(groupId, REQUEST_GET_GROUP_INFO, this);
		// Returns the group field as it stands when request returns; the newly fetched group is
		// delivered through onSuccess and the listener.
		return getGroup();
	}

	@Override
	public Object doInBackground(int requestCode, String paramString)
			throws HttpException {
		ImManager im = new ImManager(this.context);
		return im.getGroupInfo(paramString);
	}

	@Override
	public void onSuccess(int requestCode, Object obj) {
		if(obj != null) {
            GetGroupInfoResponse response = (GetGroupInfoResponse) obj;
            // Only code 200 builds a Group; any other code leaves the stored group untouched and
            // the listener uncalled.
            if(response.getCode() == 200) {
            	this.group = new Group(response.getResult().getId(), response.getResult().getName(), Uri.parse(response.getResult().getPortraitUri()));
            	if(this.listener != null) {
            		this.listener.onGroupInfo(group);;
            	}
            }
    	}
	}

	@Override
	public void onFailure(int requestCode, int state, Object obj) {
		
	}

	public String getGroupId() {
		return groupId;
	}

	public void setListener(OnGroupInfoListener listener) {
		this.listener = listener;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public Group getGroup() {
		return group;
	}

	public void setGroup(Group group) {
		this.group = group;
	}
}
