/*
 * Holds one process-wide IMediaPlayer in a static field, alongside a started service. start and
 * stop only start and stop the service. setPlayer swaps the held player, stopping and releasing
 * the previous one.
 */
package com.app.ui.manager;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MediaPlayerService extends Service {
    private static IMediaPlayer player;

    public static Intent newIntent(Context c){return new Intent(c,MediaPlayerService.class);}

    public static void start(Context c){
        c.startService(newIntent(c));
    }

    public static void stop(Context c){
        c.stopService(newIntent(c));
    }

    public static void setPlayer(IMediaPlayer p){
        // Setting the same instance again does nothing, while passing null releases the current
        // player and leaves null.
        if(player!=null&&player!=p){
            if(player.isPlaying())
                player.stop();
            player.release();
            player=null;
        }
        player=p;
    }

    public static IMediaPlayer getPlayer(){
        return player;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
