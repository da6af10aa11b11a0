/*
 * Maps one page of moments. Each ItemsBean holds the author's profile fields, text, up to six
 * picture strings pic0 to pic5, like, share and comment counts, and the doLike and doComment
 * flags. Each moment also carries a newestComments list. DataBean and both nested types implement
 * Serializable so the page can go through Java serialization.
 */
package com.belderen.privateboard.model;

import java.io.Serializable;
import java.util.List;

public class QueryDynamicModel extends ResponseBaseModel {

    public DataBean data;
    public String errMsg;

    public static class DataBean implements Serializable{

        public int totalPageCount;
        public int totalItemCount;

        public List<ItemsBean> items;

        public static class ItemsBean implements Serializable{
            public String msisdn;
            /**
             * pic0 to pic5 are six separate String fields, so the picture count is at most six,
             * and callers must check each one for null.
             */
            public String pic3;
            public String pic2;
            public String pic1;
            public String pic0;
            public String updateTime;
            public String titles;
            public String insertTime;
            public String avatarThumb;
            public int shareCount;
            /**
             * doLike and doComment are int flags stored as received, with no meaning assigned to
             * their values in this class.
             */
            public int doLike;
            public String pic5;
            public int commentCount;
            public int del;
            public String content;
            public String realname;
            public int likeCount;
            public String signature;
            public String avatar;
            public String pic4;
            public int id;
            public int doComment;
            public String userId;
            public String nickname;

            /**
             * Holds the comments attached to this moment; it is null when none are set.
             */
            public List<NewestCommentsBean> newestComments;

            public static class NewestCommentsBean implements Serializable {
                public String msisdn;
                public String avatarThumb;
                public int del;
                public int id;
                public String content;
                public String realname;
                public String nickname;
                public String avatar;
                public String insertTime;
                public int momentId;
                public String titles;
                public String updateTime;
                public String userId;

                /**
                 * Sets only content and nickname, leaving the ids at 0 and every other string
                 * null. It is the only constructor, so the class has no no-argument constructor.
                 */
                public NewestCommentsBean( String content,String nickname){
                    this.content = content;
                    this.nickname = nickname;
                }
            }
        }
    }
}
