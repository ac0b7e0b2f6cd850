// Stand-in backend (see Backend): the account screens: register, password, phone, personal info, card, evaluations, promotion.
package backend;

class ProfileServices {

    static void register(final Backend b) throws java.io.IOException {
    }
}
