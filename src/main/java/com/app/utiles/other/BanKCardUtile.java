package com.app.utiles.other;

public class BanKCardUtile {

    /**
     * Checks a bank card number: 15 to 19 digits (spaces between groups are allowed) whose last
     * digit is the Luhn check digit.
     */
    public static boolean isValidBankCard(String card) {
        if (card == null) {
            return false;
        }
        String number = card.replace(" ", "");
        if (!number.matches("\\d{15,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        // From the check digit leftwards every second digit is doubled, and 10 to 18 count as
        // their digit sum (subtract 9).
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (twice) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
