package com.app.utiles.other;

public class PhoneCheck {

    /**
     * @return true for a mainland mobile number: 11 digits starting 13 to 19
     */
    public static boolean isPhone(String phone) {
        return StringUtile.isMobileNumber(phone);
    }
}
