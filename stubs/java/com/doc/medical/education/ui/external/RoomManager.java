// Stand-in for the video-room SDK (com.doc.medical.education), not served by any registry: only the members this app calls.
package com.doc.medical.education.ui.external;

import com.doc.medical.education.ui.Interface.AgencyRoomInterface;

/** Holds the room server address and the app's room listener. */
public class RoomManager {

    private static RoomManager instance;

    private String baseUrl;
    private AgencyRoomInterface agencyRoomInterface;

    public static synchronized RoomManager getInstance() {
        if (instance == null) {
            instance = new RoomManager();
        }
        return instance;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setAgencyRoomInterface(AgencyRoomInterface agencyRoomInterface) {
        this.agencyRoomInterface = agencyRoomInterface;
    }

    String getBaseUrl() {
        return baseUrl;
    }

    AgencyRoomInterface getAgencyRoomInterface() {
        return agencyRoomInterface;
    }
}
