// Stand-in for the GeTui push SDK (com.igexin.sdk), not served by any registry: only the members this app calls.
package com.igexin.sdk.message;

/** A pass-through message pushed to the app; the payload is the raw bytes sent. */
public class GTTransmitMessage {

    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
