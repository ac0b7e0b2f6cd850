// Stand-in backend (see Backend): patients: lists, detail, groups, chat, mass message, health record, remote office.
package backend;

class PatientServices {

    static void register(final Backend b) throws java.io.IOException {
    }
}
