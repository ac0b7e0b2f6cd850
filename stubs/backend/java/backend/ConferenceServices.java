// Stand-in backend (see Backend): conferences: meeting centre, schedule, detail, minutes.
package backend;

class ConferenceServices {

    static void register(final Backend b) throws java.io.IOException {
    }
}
