// Stand-in backend (see Backend): the main screen: home messages, message box, notices, push settings of the home tab.
package backend;

class MainServices {

    static void register(final Backend b) throws java.io.IOException {
    }
}
