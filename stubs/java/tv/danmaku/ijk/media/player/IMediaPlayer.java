// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), not served by any registry: only the members this app calls.
package tv.danmaku.ijk.media.player;

/** A media player. */
public interface IMediaPlayer {

    boolean isPlaying();

    void stop();

    void release();
}
