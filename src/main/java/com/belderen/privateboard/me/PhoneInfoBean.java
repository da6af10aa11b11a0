/*
 * A mutable record for one contact: name and number come from the constructor, and number has no
 * setter. index and keyword stay null until they are set, and invited starts false.
 */
package com.belderen.privateboard.me;

/**
 * 通讯录中的一个联系人：姓名、号码、索引字母（侧边栏和分组标题用）、
 * 搜索时高亮的关键字，以及是否已发送邀请。
 */
public class PhoneInfoBean {
    private String name;
    private String number;
    private String index;
    private String keyword;
    private boolean invited;

    public PhoneInfoBean(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public boolean isInvited() {
        return invited;
    }

    public void setInvited(boolean invited) {
        this.invited = invited;
    }
}
