// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a tab title. While the pager
// moves from one page to the next, the title of the page left gets onLeave and the title of the
// page coming gets onEnter, each with how far the move has gone (0 to 1).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
