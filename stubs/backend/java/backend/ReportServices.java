// Stand-in backend (see Backend): reports and medical records.
package backend;

class ReportServices {

    static void register(final Backend b) throws java.io.IOException {
    }
}
