// Stand-in for RongCloud IM SDK 2.x (io.rong.imkit.manager.IUnReadMessageObserver): hears the total
// unread count of the conversation types it was added for.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
