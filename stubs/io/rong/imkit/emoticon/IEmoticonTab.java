// Stand-in for RongCloud IM SDK 2.x (io.rong.imkit.emoticon.IEmoticonTab): a tab of the input bar's
// emoticon panel.
package io.rong.imkit.emoticon;

import android.content.Context;
import android.view.View;

public interface IEmoticonTab {
    /** The tab's panel; what it picks goes into the input. */
    View obtainTabPager(Context context);
}
