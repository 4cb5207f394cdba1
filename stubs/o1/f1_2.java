// Stands for the media player's PlaybackInfo (shrunk): e is playWhenReady, l the playback state.
package o1;

public final class f1_2 {
    public final boolean e;
    public final int l;

    public f1_2(boolean playWhenReady, int playbackState) {
        this.e = playWhenReady;
        this.l = playbackState;
    }
}
