// Stands for the media player's ExoPlayerImpl (shrunk); m0 is the static its merged listener events read.
package o1;

public final class m0_2 {
    public static int m0;

    private m0_2() {
    }
}
