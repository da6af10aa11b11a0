/*
 * Builds spannable search results: highlight finds one range with match and colors it, and every
 * highlightX and getX method routes to it, so they all behave the same. match tries a
 * case-insensitive substring first and only then converts each character to its spelling and
 * tries, from each start position in turn, a full-spelling match and then an initials match; the
 * first hit wins. toFriend uses the same converter to fill a contact's spelling and index letters.
 */
package com.belderen.privateboard.im.service.pinyin;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.belderen.privateboard.db.Friend;
import com.belderen.privateboard.db.GroupMember;

import java.util.List;
import java.util.Locale;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * 搜索结果的关键字高亮和联系人的拼音信息。关键字可以是原文，也可以是拼音全拼或首字母，
 * 如 “zs”“zhangs” 都能在 “张三” 中高亮出 “张三”。
 */
public class PinyinHelper {
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#0099FF");
    private static PinyinHelper instance;
    private final com.belderen.privateboard.utils.PinyinHelper converter =
            com.belderen.privateboard.utils.PinyinHelper.getInstance();

    public static PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    /**
     * 用户信息转为带拼音的好友：nameSpelling 为全拼，letters 为索引字母
     */
    public Friend toFriend(UserInfo userInfo) {
        Friend friend = new Friend();
        friend.setUserId(userInfo.getUserId());
        friend.setName(userInfo.getName());
        friend.setPortraitUri(userInfo.getPortraitUri());
        friend.setNameSpelling(converter.getSpelling(userInfo.getName()));
        friend.setLetters(converter.getLetter(userInfo.getName()));
        return friend;
    }

    /**
     * 文字中与关键字匹配的部分着色；没有匹配时原样返回
     */
    public CharSequence highlight(String keyword, String text) {
        // A null text gives an empty String rather than a spannable; a null or empty keyword gives
        // an unstyled copy of text.
        if (text == null) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int[] range = match(keyword, text);
        if (range != null) {
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range uncolored.
            builder.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public CharSequence highlightKeyword(String keyword, String text) {
        return highlight(keyword, text);
    }

    public CharSequence highlightText(String keyword, String text) {
        return highlight(keyword, text);
    }

    public CharSequence highlightName(String keyword, String name) {
        return highlight(keyword, name);
    }

    public CharSequence highlightDisplayName(String keyword, String displayName) {
        return highlight(keyword, displayName);
    }

    public CharSequence highlightGroupName(String keyword, String groupName) {
        return highlight(keyword, groupName);
    }

    public CharSequence getSingleDisplayName(String keyword, String groupName) {
        return highlight(keyword, groupName);
    }

    /**
     * 匹配到的群成员名（有群昵称用群昵称），以顿号分隔，关键字着色
     */
    public CharSequence highlightGroupMembers(String keyword, List<GroupMember> members) {
        // Every member is listed, matched or not, and only the matching part of each name is
        // colored; members must be non-null. Example: names A and B give "A、B".
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (GroupMember member : members) {
            // An empty or null group nickname falls back to the member's name.
            String name = !TextUtils.isEmpty(member.getDisplayName()) ? member.getDisplayName() : member.getName();
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append(highlight(keyword, name));
        }
        return builder;
    }

    public CharSequence getMemberNames(String keyword, List<GroupMember> members) {
        return highlightGroupMembers(keyword, members);
    }

    /**
     * 文字消息的内容着色，其他消息为空
     */
    public CharSequence highlightMessage(String keyword, MessageContent message) {
        // Only text messages have content to search; other kinds give an empty string.
        if (message instanceof TextMessage) {
            return highlight(keyword, ((TextMessage) message).getContent());
        }
        return "";
    }

    /**
     * 关键字在文字中的匹配范围 [起, 止)：先找原文（不分大小写），再从每个字起按拼音全拼或首字母找
     */
    int[] match(String keyword, String text) {
        // Returns null when nothing matches or either input is empty.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(text)) {
            return null;
        }
        String key = keyword.toLowerCase(Locale.ENGLISH);
        int index = text.toLowerCase(Locale.ENGLISH).indexOf(key);
        if (index >= 0) {
            // The end uses the keyword's length; e.g. keyword "Li" in "Mr li" is found at 3 and
            // gives [3, 5).
            return new int[]{index, index + keyword.length()};
        }
        // Spellings are computed once per character so every start position reuses them.
        String[] spellings = new String[text.length()];
        for (int i = 0; i < text.length(); i++) {
            spellings[i] = converter.getSpelling(String.valueOf(text.charAt(i)));
        }
        // Starts are tried left to right and full spelling before initials, so the leftmost match
        // wins.
        for (int start = 0; start < text.length(); start++) {
            int end = matchSpelling(key, spellings, start);
            if (end < 0) {
                end = matchInitials(key, spellings, start);
            }
            // Both helpers return an end past start on a match and -1 otherwise, so end > 0
            // separates a hit from a miss.
            if (end > 0) {
                return new int[]{start, end};
            }
        }
        return null;
    }

    /**
     * 全拼：关键字为从 start 起若干字的全拼，最后一个字可以只拼出开头
     */
    private int matchSpelling(String key, String[] spellings, int start) {
        // Example: with spellings {"zhang", "san"} and key "zhangs", "zhang" is consumed and pos
        // becomes 5, then the rest "s" fits inside "san", so the range ends at 2. A key that runs
        // past the last character, such as "zhangsanx", or a character with an empty spelling,
        // ends the loop and gives -1.
        int pos = 0;
        for (int i = start; i < spellings.length && !spellings[i].isEmpty(); i++) {
            String spelling = spellings[i];
            String rest = key.substring(pos);
            if (rest.length() <= spelling.length()) {
                return spelling.startsWith(rest) ? i + 1 : -1;
            }
            if (!rest.startsWith(spelling)) {
                return -1;
            }
            pos += spelling.length();
        }
        return -1;
    }

    /**
     * 首字母：关键字的每个字母为从 start 起每个字拼音的首字母
     */
    private int matchInitials(String key, String[] spellings, int start) {
        // The key needs one character per letter; e.g. key "zs" from start 0 needs at least two
        // characters. With spellings {"zhang", "san"}, 'z' and 's' match their first letters and
        // the range ends at 2.
        if (start + key.length() > spellings.length) {
            return -1;
        }
        for (int i = 0; i < key.length(); i++) {
            String spelling = spellings[start + i];
            // A character whose spelling is empty never matches an initial.
            if (spelling.isEmpty() || spelling.charAt(0) != key.charAt(i)) {
                return -1;
            }
        }
        return start + key.length();
    }
}
