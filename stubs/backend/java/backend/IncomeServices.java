// Stand-in backend (see Backend): income, withdrawals and the bank card.
package backend;

class IncomeServices {

    static void register(final Backend b) throws java.io.IOException {
    }
}
