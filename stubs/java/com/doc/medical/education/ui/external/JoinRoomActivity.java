// Stand-in for the video-room SDK (com.doc.medical.education), not served by any registry: only the members this app calls.
package com.doc.medical.education.ui.external;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.doc.medical.education.ui.Interface.AgencyRoomInterface;

/**
 * The video room screen, without video: it shows the room data from its Intent as text. It tells
 * RoomManager's AgencyRoomInterface of joining when created and of leaving when destroyed.
 */
public class JoinRoomActivity extends Activity {

    private static final String EXTRA_UID = "uid";
    private static final String EXTRA_SAFE_KEY = "safeKey";
    private static final String EXTRA_TIME_STAMP = "timeStamp";
    private static final String EXTRA_EXPIRES_IN = "expiresIn";
    private static final String EXTRA_CLASS_ID = "classId";
    private static final String EXTRA_ROOM_TYPE = "roomType";
    private static final String EXTRA_EXTRA = "extra";

    public static Intent createIntent(Context context, String uid, String safeKey, String timeStamp,
                                      int expiresIn, String classId, String roomType, String extra) {
        return new Intent(context, JoinRoomActivity.class)
                .putExtra(EXTRA_UID, uid)
                .putExtra(EXTRA_SAFE_KEY, safeKey)
                .putExtra(EXTRA_TIME_STAMP, timeStamp)
                .putExtra(EXTRA_EXPIRES_IN, expiresIn)
                .putExtra(EXTRA_CLASS_ID, classId)
                .putExtra(EXTRA_ROOM_TYPE, roomType)
                .putExtra(EXTRA_EXTRA, extra);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        TextView text = new TextView(this);
        text.setText("server: " + RoomManager.getInstance().getBaseUrl()
                + "\nuid: " + intent.getStringExtra(EXTRA_UID)
                + "\nsafeKey: " + intent.getStringExtra(EXTRA_SAFE_KEY)
                + "\ntimeStamp: " + intent.getStringExtra(EXTRA_TIME_STAMP)
                + "\nexpiresIn: " + intent.getIntExtra(EXTRA_EXPIRES_IN, 0)
                + "\nclassId: " + intent.getStringExtra(EXTRA_CLASS_ID)
                + "\nroomType: " + intent.getStringExtra(EXTRA_ROOM_TYPE)
                + "\nextra: " + intent.getStringExtra(EXTRA_EXTRA));
        setContentView(text);
        AgencyRoomInterface listener = RoomManager.getInstance().getAgencyRoomInterface();
        if (listener != null) {
            listener.joinRoomSuccess();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AgencyRoomInterface listener = RoomManager.getInstance().getAgencyRoomInterface();
        if (listener != null) {
            listener.exitRoom();
        }
    }
}
