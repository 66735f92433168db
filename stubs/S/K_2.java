// Stand-in for the minified Media3 player listener.
package S;

/**
 * Keeps only seven of the callbacks that Media3's listener declares.
 */
public interface K_2 {

    default void onTracksChanged(Z_2 tracks) {
    }

    default void onPlayerError(G_2 error) {
    }

    default void onPlaybackStateChanged(int state) {
    }

    default void onIsPlayingChanged(boolean isPlaying) {
    }

    default void onVideoSizeChanged(c0_2 size) {
    }

    default void onRenderedFirstFrame() {
    }

    default void onCues(U.c_2 cues) {
    }
}
