/*
 * Pairs an int chat type with a target id in public, mutable fields; the no-argument constructor
 * leaves them as 0 and null.
 */
package com.belderen.privateboard.im.model;

/**
 * 内存中的会话列表实体类
 */
public class SqliteChatEntity {
    public int type; // 聊天类型
    public String id; // 聊天对象id

    public SqliteChatEntity(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public SqliteChatEntity() {
    }
}
