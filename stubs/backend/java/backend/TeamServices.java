// Stand-in backend (see Backend): teams and push settings.
package backend;

class TeamServices {

    static void register(final Backend b) throws java.io.IOException {
    }
}
