// Stands for the media player's Player (shrunk); only its Listener interface is used.
package j1;

public interface p0_2 {

    /** Player.Listener: c0 is onPlayerStateChanged(playWhenReady, playbackState), b is onVideoSizeChanged. */
    interface c_2 {
        /**
         * Abstract here, unlike Player.Listener, whose callbacks all have empty default bodies.
         */
        void c0(boolean playWhenReady, int playbackState);

        void b(b1_2 videoSize);
    }
}
