// Stand-in backend (see Backend): remote consultation: list, apply, handle, supplement, invite, evaluate, video room.
package backend;

class RemoteServices {

    static void register(final Backend b) throws java.io.IOException {
    }
}
