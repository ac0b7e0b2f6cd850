// Stand-in backend (see Backend): registration (预约挂号) and extra numbers (加号).
package backend;

class BookingServices {

    static void register(final Backend b) throws java.io.IOException {
    }
}
