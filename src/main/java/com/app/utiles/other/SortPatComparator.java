/*
 * Sorts patient results by group name, comparing the lowercased names by UTF-16 code unit, so
 * ASCII letters come before Chinese characters. The raw Comparator casts both arguments, so any
 * other element type throws ClassCastException.
 */
package com.app.utiles.other;

import com.app.net.res.pat.FollowDocpatVoResult;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 排序患者列表,按照 字母在前  中文在后 Z 最大
 */
public class SortPatComparator implements Comparator {

    @Override
    public int compare(Object o, Object o2) {
        return compareByGroupName((FollowDocpatVoResult) o, (FollowDocpatVoResult) o2);
    }

    public static void sortPats(List<FollowDocpatVoResult> pats) {
        Collections.sort(pats, new SortPatComparator());
    }


    /**
     * 按组名正序排序
     */
    public int compareByGroupName(FollowDocpatVoResult lhs, FollowDocpatVoResult rhs) {
        return lhs.getPatGroupName().toLowerCase().compareTo(rhs.getPatGroupName().toLowerCase());
    }
}
