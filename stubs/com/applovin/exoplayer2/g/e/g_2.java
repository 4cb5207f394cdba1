// Stands for AppLovin's bundled-player Id3Decoder (not served): a_2 is its FramePredicate, c the NO_FRAMES_PREDICATE test.
package com.applovin.exoplayer2.g.e;

public final class g_2 {
    private g_2() {
    }

    /** Id3Decoder.FramePredicate: whether a frame with this id is decoded. */
    public interface a_2 {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }

    /** Decodes no frame at all. */
    public static boolean c(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }
}
