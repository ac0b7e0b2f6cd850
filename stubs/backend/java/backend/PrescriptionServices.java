// Stand-in backend (see Backend): prescriptions and the electronic signature.
package backend;

class PrescriptionServices {

    static void register(final Backend b) throws java.io.IOException {
    }
}
