package com.belderen.privateboard.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PinyinHelperTest {
    private final PinyinHelper helper = PinyinHelper.getInstance();

    @Test
    public void namesSortByTheirPinyinAndGetAnIndexLetter() {
        List<String> names = new ArrayList<>(Arrays.asList("张三", "李四", "bob", "王五", "阿强"));
        Collections.sort(names, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return helper.getSpelling(a).compareTo(helper.getSpelling(b));
            }
        });
        assertEquals(Arrays.asList("阿强", "bob", "李四", "王五", "张三"), names);
        assertEquals("zhangsan", helper.getSpelling("张三"));
        assertEquals("Z", helper.getLetter("张三"));
        assertEquals("B", helper.getLetter("bob"));
        assertEquals("#", helper.getLetter("007"));
        assertEquals("#", helper.getLetter(""));
    }

    @Test
    public void tokensSplitLatinRunsHanziAndOtherCharacters() {
        ArrayList<PinyinHelper.PinyinToken> tokens = helper.getTokens("Tom李-");
        assertEquals(3, tokens.size());
        assertEquals(PinyinHelper.PinyinToken.LATIN, tokens.get(0).type);
        assertEquals("Tom", tokens.get(0).source);
        assertEquals(PinyinHelper.PinyinToken.PINYIN, tokens.get(1).type);
        assertEquals("LI", tokens.get(1).target);
        assertEquals(PinyinHelper.PinyinToken.UNKNOWN, tokens.get(2).type);
    }
}
