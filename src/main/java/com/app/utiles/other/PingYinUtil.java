/*
 * Converts Chinese characters to pinyin through pinyin4j's PinyinHelper. It produces either full
 * lowercase, toneless syllables or the first letter of each reading, and it joins the resulting
 * arrays into strings. The per-string methods walk the input one char at a time and delegate to
 * charToPinyin or charToPinyinChars, so a non-empty input gives one output entry per UTF-16 char.
 * A separator only matters for characters with several readings: with one, every reading is kept
 * and joined; without one, only the first reading is used. No state is kept, so the methods can be
 * called in any order.
 */
package com.app.utiles.other;

import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PingYinUtil {
    /**
     * 汉字->拼音
     */
    public static String[] toPinyinArray(String src) {
        // needSep is false, so a character with several readings yields only its first syllable.
        return convertToPinyinArray(src, false, null);
    }

    /**
     * @param separator 链接符
     */
    public static String[] toPinyinArrayWithSeparator(String src, String separator) {
        // A null separator falls back to the first reading only, the same as toPinyinArray.
        return convertToPinyinArray(src, true, separator);
    }

    /**
     * Returns null rather than an empty array for null or empty input, so callers must check
     * before indexing. Otherwise each char is converted on its own, so the array length equals
     * src.length().
     */
    private static String[] convertToPinyinArray(String src, boolean needSep,
                                                 String separator) {
        if ("".equals(src) || src == null) {
            return null;
        }
        char[] ch = src.toCharArray();
        int len = ch.length;
        String[] strings = new String[len];
        for (int i = 0; i < len; i++) {
            strings[i] = charToPinyin(ch[i], needSep, separator);
        }
        return strings;
    }

    /**
     * Builds a fresh lowercase, toneless format on every call. Chars up to and including 128 are
     * returned unchanged, and a higher char with no reading also comes back as itself. With
     * needSep and a non-null separator, all readings are joined: readings ["hang","xing"] with ","
     * give "hang,xing". Otherwise only p[0] is used. If the library rejects the format, the
     * exception is printed and an empty string is returned.
     */
    public static String charToPinyin(char ch, boolean needSep,
                                      String separator) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuffer pinyin = new StringBuffer();

        if (ch > 128) {
            try {
                String[] p = PinyinHelper.toHanyuPinyinStringArray(ch, format);
                if (p == null) {
                    // 没有拼音的字符原样保留
                    pinyin.append(ch);
                } else if (needSep && separator != null) {
                    for (int i = 0; i < p.length; i++) {
                        pinyin.append(p[i]);
                        if (p.length != (i + 1)) {
                            pinyin.append(separator);
                        }
                    }
                } else {
                    pinyin.append(p[0]);
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
        } else {
            pinyin.append(ch);
        }
        return pinyin.toString();
    }

    public static String toPinyinString(String chinese, String separator) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        try {
            return PinyinHelper.toHanyuPinyinString(chinese, format, separator);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取汉字各读音的拼音首字母
     *
     * @param isUpper true大写  false 小写
     */
    public static char[] charToPinyinChars(char ch, boolean isUpper) {
        char[] p = null;
        // Only chars from 19968 to 40891 inclusive are looked up. Letters, digits, punctuation and
        // everything else come back as a one-element array holding the char itself.
        if ((ch >= 19968) && (ch <= 40891)) {
            // Uses the library's default output format, not the toneless one built in
            // charToPinyin, and keeps one initial per reading without removing duplicates. Two
            // readings that both start with 'x' give ['x','x'].
            String[] ps = PinyinHelper.toHanyuPinyinStringArray(ch);
            if (ps == null) {
                return new char[]{ch};
            }
            p = new char[ps.length];
            int i = 0;
            for (String str : ps) {
                char first = str.charAt(0);
                if (isUpper) {
                    first = Character.toUpperCase(first);
                }
                p[i] = first;
                i++;
            }
        } else {
            return new char[]{ch};
        }
        return p;
    }

    public static char[] charToUpperPinyinChars(char ch) {
        return charToPinyinChars(ch, true);
    }

    /**
     * 汉字转拼音首字母【大写】
     */
    public static String[] toUpperPinyinArray(String src) {
        return stringToPinyinArray(src, true);
    }

    /**
     * 汉字转拼音首字母（不带链接符）
     */
    public static String[] stringToPinyinArray(String src, boolean isUpper) {
        return stringToPinyinArrayWithSeparator(src, isUpper, null);
    }

    /**
     * @param separator 链接符
     */
    public static String[] stringToPinyinArrayWithSeparator(String src, boolean isUpper,
                                                            String separator) {
        // Unlike convertToPinyinArray, a null src throws here and an empty src yields an empty
        // array. With a separator, all initials of a char are joined: initials 'h' and 'x' with
        // "/" give "h/x". Without a separator, only chars[0] is kept.
        char[] ch = src.toCharArray();
        String[] strings = new String[ch.length];
        int i = 0;
        for (char c : ch) {
            char[] chars = charToPinyinChars(c, isUpper);
            StringBuffer pinyin = new StringBuffer();
            if (separator != null) {
                int index = 1;
                for (char c1 : chars) {
                    pinyin.append(c1);
                    if (index != chars.length) {
                        pinyin.append(separator);
                    }
                    index++;
                }
            } else {
                pinyin.append(chars[0]);
            }
            strings[i] = pinyin.toString();
            i++;
        }
        return strings;
    }

    /**
     * 获取首字母
     *
     * @param str 汉字
     * @return 首字母
     */
    public static String getIndexLetter(String str) {
        // Only the text before the first '(' is examined, so "Smith(x)" gives "S" and "(abc" gives
        // "#". The result is the uppercased first non-blank char when it is an ASCII letter, and
        // "#" for blank text or a leading digit, symbol or Chinese character.
        str = str.split("\\(")[0];
        if (str == null) {
            return "#";
        }
        if (str.trim().length() == 0) {
            return "#";
        }
        char c = str.trim().substring(0, 1).charAt(0);
        Pattern pattern = Pattern.compile("^[A-Za-z]");
        if (pattern.matcher(c + "").matches()) {
            return (c + "").toUpperCase();
        } else {
            return "#";
        }
    }


    /**
     * 把字符数组转换成字符串，char间是以空格隔开的
     */
    public static String joinChars(char[] chars) {
        return joinCharsWithSeparator(chars, " ");
    }

    /**
     * 把字符数组转换成字符串，char间以separator隔开
     *
     * @param chars     字符数组
     * @param separator chars间的链接符
     */
    public static String joinCharsWithSeparator(char[] chars, String separator) {
        // The separator goes only between elements, so ['a','b','c'] with " " gives "a b c", and
        // an empty array gives "".
        StringBuffer pinyin = new StringBuffer();
        int i = 0;
        while (i < chars.length) {
            pinyin.append(chars[i]);
            if (chars.length != (i + 1)) {
                pinyin.append(separator);
            }
            i++;
        }
        return pinyin.toString();
    }

    public static String joinStrings(String[] strings) {
        return joinStringsWithSeparator(strings, "");
    }

    /**
     * Same joining rule for strings: joinStrings(["zhong","guo"]) gives "zhongguo". StringBuffer
     * appends a null element as "null".
     */
    public static String joinStringsWithSeparator(String[] strings, String separator) {
        StringBuffer pinyin = new StringBuffer();
        int i = 0;
        while (i < strings.length) {
            pinyin.append(strings[i]);
            if (strings.length != (i + 1)) {
                pinyin.append(separator);
            }
            i++;
        }
        return pinyin.toString();
    }


}
