/*
 * Splits text into tokens and maps each Chinese character to uppercase toneless pinyin through
 * pinyin4j, so names can be sorted and searched by spelling. getTokens does the splitting and
 * calls toPinyin for each non-ASCII character. getSpelling joins the token targets and lowercases
 * them, and getLetter takes the first letter of that spelling as an index. One format object sets
 * the output style for every lookup.
 */
package com.belderen.privateboard.utils;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 汉字转拼音（pinyin4j），用于按拼音排序和搜索。多音字取第一个读音。
 */
public class PinyinHelper {
    private static PinyinHelper instance;
    /**
     * Configured once in the constructor and reused for every lookup.
     */
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    public static PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    private PinyinHelper() {
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // ü is written as V; for example, 绿 gives LV.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * 一段文字：连续的字母数字为 LATIN，一个汉字为 PINYIN（target 为大写拼音），其他字符为 UNKNOWN
     */
    public static class PinyinToken {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        public int type;
        public String source;
        public String target;

        PinyinToken(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    /**
     * 把文字切成拼音片段；null 或空串返回空列表
     */
    public ArrayList<PinyinToken> getTokens(String input) {
        ArrayList<PinyinToken> tokens = new ArrayList<>();
        if (input == null) {
            return tokens;
        }
        StringBuilder latin = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Only ASCII letters and digits gather into a LATIN run. Full-width or other non-ASCII
            // characters go one at a time through toPinyin.
            if (c < 128 && Character.isLetterOrDigit(c)) {
                latin.append(c);
                continue;
            }
            // A run ends at the first other character and is flushed before that character's own
            // token.
            if (latin.length() > 0) {
                tokens.add(new PinyinToken(PinyinToken.LATIN, latin.toString(), latin.toString()));
                latin.setLength(0);
            }
            String pinyin = toPinyin(c);
            if (pinyin != null) {
                // For example, 张 becomes a PINYIN token with target ZHANG.
                tokens.add(new PinyinToken(PinyinToken.PINYIN, String.valueOf(c), pinyin));
            } else {
                // Spaces and punctuation become UNKNOWN tokens whose target is the character
                // itself, so they stay in the spelling.
                tokens.add(new PinyinToken(PinyinToken.UNKNOWN, String.valueOf(c), String.valueOf(c)));
            }
        }
        // Flushes a run left at the end, such as the abc in 张三abc.
        if (latin.length() > 0) {
            tokens.add(new PinyinToken(PinyinToken.LATIN, latin.toString(), latin.toString()));
        }
        return tokens;
    }

    /**
     * 单个汉字的大写拼音，不是汉字返回 null
     */
    public String toPinyin(char c) {
        try {
            String[] readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
            // pinyin4j returns null for a character that is not Chinese, which becomes null here.
            return readings == null || readings.length == 0 ? null : readings[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }

    /**
     * 全拼，小写无分隔，如 “张三abc” 为 zhangsanabc，用于按拼音搜索和排序
     */
    public String getSpelling(String text) {
        StringBuilder spelling = new StringBuilder();
        for (PinyinToken token : getTokens(text)) {
            // LATIN tokens keep their original case until the final lowercasing.
            spelling.append(token.target);
        }
        return spelling.toString().toLowerCase(Locale.ENGLISH);
    }

    /**
     * 索引字母：拼音或英文的首字母大写，数字、符号或空名为 #
     */
    public String getLetter(String text) {
        String spelling = getSpelling(text);
        if (!spelling.isEmpty()) {
            // For example, "3D" spells as "3d" and starts with 3, so it gets "#"; a leading space
            // also gives "#".
            char first = Character.toUpperCase(spelling.charAt(0));
            if (first >= 'A' && first <= 'Z') {
                return String.valueOf(first);
            }
        }
        return "#";
    }
}
