/*
 * Null-safe string checks: isEmpty() treats null, blank text and the literal "null" as empty, and
 * containsEmoji() scans each char against the emoji ranges.
 */
package com.garsano.fangchanzhichuang.general.util;

/**
 * String checks shared by the screens.
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        // "  " and "null" count as empty, but "NULL" does not: the match is exact and
        // case-sensitive.
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }

    /**
     * True when the text holds a character outside the ones an input box takes: emoji and other
     * pictographs, which come as surrogate pairs or in the symbol blocks.
     */
    public static boolean containsEmoji(String s) {
        if (s == null) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F) {
                return true;
            }
        }
        return false;
    }
}
