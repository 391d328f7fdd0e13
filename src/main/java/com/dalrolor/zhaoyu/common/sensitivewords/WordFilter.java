/*
 * A trie is built once in the static block from the word list and shared by all instances.
 * filter_jk_info walks the text left to right and asks match for the longest hit at each position.
 * It either copies the hit wrapped in tags and jumps past it, or copies one character and moves
 * on. The original characters of a hit, including any skipped separators, are kept inside the
 * tags.
 */
package com.dalrolor.zhaoyu.common.sensitivewords;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Dictionary-based sensitive-word marker: each hit in the text is wrapped in &lt;mgc&gt;…&lt;/mgc&gt;.
 * Matching is longest-first, ignores case and skips spaces/punctuation inside a word ("赌 博").
 */
public class WordFilter {
    private static final String[] WORDS = {
            "赌博", "赌场", "网赌", "博彩", "六合彩", "时时彩", "百家乐", "老虎机", "赌球",
            "毒品", "吸毒", "贩毒", "冰毒", "海洛因", "大麻", "摇头丸", "可卡因", "麻古", "k粉",
            "卖淫", "嫖娼", "援交", "约炮", "裸聊", "色情", "黄片", "一夜情", "包夜", "特殊服务", "小姐上门",
            "枪支", "手枪", "仿真枪", "弹药", "炸药", "雷管", "管制刀具",
            "办证", "假证", "代开发票", "洗钱", "套现", "传销", "诈骗", "刷单", "高利贷", "裸贷",
            "迷药", "迷幻药", "催情药", "窃听器", "身份证出售", "银行卡出售", "代孕"
    };
    private static final Node ROOT = new Node();

    static {
        for (String w : WORDS) {
            Node n = ROOT;
            // Words are stored lowercased, so lookups after Character.toLowerCase match regardless
            // of case; K粉 hits the k粉 entry.
            for (char c : w.toLowerCase(Locale.ROOT).toCharArray()) n = n.next.computeIfAbsent(c, k -> new Node());
            n.end = true;
        }
    }

    private static class Node {
        final Map<Character, Node> next = new HashMap<>();
        boolean end;
    }

    /**
     * Null gives an empty string; text without hits comes back unchanged.
     */
    public String filter_jk_info(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            int len = match(text, i);
            if (len > 0) {
                sb.append("<mgc>").append(text, i, i + len).append("</mgc>");
                i += len;
            } else {
                sb.append(text.charAt(i++));
            }
        }
        return sb.toString();
    }

    /** Length of the longest word starting at start, 0 if none. */
    private static int match(String text, int start) {
        Node n = ROOT;
        int best = 0;
        for (int j = start; j < text.length(); j++) {
            char c = Character.toLowerCase(text.charAt(j));
            // After the first character, non-letters and non-digits are skipped. For "赌 博" the
            // space is skipped, the hit ends at index 2, and the length is 3.
            if (j > start && !Character.isLetterOrDigit(c)) continue;
            n = n.next.get(c);
            if (n == null) break;
            // Keeps walking past a shorter word so that the longest one wins.
            if (n.end) best = j - start + 1;
        }
        return best;
    }
}
