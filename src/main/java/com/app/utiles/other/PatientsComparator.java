package com.app.utiles.other;

import com.app.net.res.pat.FollowDocpatVoResult;

import java.util.Comparator;

/**
 * Orders patients by the index letter of their name, A to Z with "#" (names not starting with a
 * letter) last, then by the full pinyin of the name. Patients of one letter thus stay together.
 */
public class PatientsComparator implements Comparator<FollowDocpatVoResult> {

    private static final String OTHER_LETTER = "#";

    @Override
    public int compare(FollowDocpatVoResult lhs, FollowDocpatVoResult rhs) {
        String lhsLetter = lhs.getPatGroupName();
        String rhsLetter = rhs.getPatGroupName();
        if (!lhsLetter.equals(rhsLetter)) {
            if (OTHER_LETTER.equals(lhsLetter)) {
                return 1;
            }
            if (OTHER_LETTER.equals(rhsLetter)) {
                return -1;
            }
            return lhsLetter.compareTo(rhsLetter);
        }
        return pinyin(lhs).compareTo(pinyin(rhs));
    }

    private static String pinyin(FollowDocpatVoResult pat) {
        String name = pat.getPatName();
        if (name == null) {
            return "";
        }
        return PingYinUtil.joinStrings(PingYinUtil.stringToPinyinArray(name, true));
    }
}
