// Stand-in backend (see Backend): picture/text, video and team consults, business settings, common phrases.
package backend;

class ConsultServices {

    static void register(final Backend b) throws java.io.IOException {
    }
}
