// Stand-in for the video-room SDK (com.doc.medical.education), not served by any registry: only the members this app calls.
package com.doc.medical.education.ui.Interface;

/** Told by the room screen how joining and leaving the room went. */
public interface AgencyRoomInterface {

    void joinRoomSuccess();

    void joinRoomFailure(int resultCode);

    void exitRoom();
}
