/*
 * Gathers the outcome of one local keyword search into a plain holder. Whoever runs the search
 * fills it through the setters, and the display side reads it through the getters. Nothing is
 * computed here, and every field stays null until it is set.
 */
package com.belderen.privateboard.model;

import com.belderen.privateboard.db.Friend;
import com.belderen.privateboard.db.GroupMember;

import java.util.List;
import java.util.Map;

/**
 * 本地数据库中按关键字找到的好友和群：群号，以及每个群中按群名、按成员名匹配到的成员。
 */
public class SearchResult {

    /**
     * The keyword that produced the lists below.
     */
    private String filterStr;
    private List<Friend> filterFriendList;
    private List<String> filterGroupId;
    /**
     * Both maps use String keys and hold member lists. Nothing here checks that their keys match
     * the ids in filterGroupId, so the caller must keep all three in step.
     */
    private Map<String, List<GroupMember>> filterGroupNameListMap;
    private Map<String, List<GroupMember>> filterGroupMemberNameListMap;

    public String getFilterStr() {
        return filterStr;
    }

    public void setFilterStr(String filterStr) {
        this.filterStr = filterStr;
    }

    public List<Friend> getFilterFriendList() {
        return filterFriendList;
    }

    public void setFilterFriendList(List<Friend> filterFriendList) {
        this.filterFriendList = filterFriendList;
    }

    public List<String> getFilterGroupId() {
        return filterGroupId;
    }

    public void setFilterGroupId(List<String> filterGroupId) {
        this.filterGroupId = filterGroupId;
    }

    public Map<String, List<GroupMember>> getFilterGroupNameListMap() {
        return filterGroupNameListMap;
    }

    public void setFilterGroupNameListMap(Map<String, List<GroupMember>> filterGroupNameListMap) {
        this.filterGroupNameListMap = filterGroupNameListMap;
    }

    public Map<String, List<GroupMember>> getFilterGroupMemberNameListMap() {
        return filterGroupMemberNameListMap;
    }

    public void setFilterGroupMemberNameListMap(Map<String, List<GroupMember>> filterGroupMemberNameListMap) {
        this.filterGroupMemberNameListMap = filterGroupMemberNameListMap;
    }
}
