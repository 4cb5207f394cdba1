// Stands for the media player's Timeline (shrunk); only its Period (b_2) is used.
package j1;

public abstract class u0_2 {

    /** Timeline.Period: h is the bundle key of a field, i sets every field at once. */
    public static final class b_2 implements i_2 {
        public Object id;
        public Object uid;
        public int windowIndex;
        public long durationUs;
        public long positionInWindowUs;
        public d_2 adPlaybackState = d_2.i;
        public boolean isPlaceholder;

        public static String h(int field) {
            return Integer.toString(field, Character.MAX_RADIX);
        }

        public b_2 i(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs,
                d_2 adPlaybackState, boolean isPlaceholder) {
            this.id = id;
            this.uid = uid;
            this.windowIndex = windowIndex;
            this.durationUs = durationUs;
            this.positionInWindowUs = positionInWindowUs;
            this.adPlaybackState = adPlaybackState;
            this.isPlaceholder = isPlaceholder;
            return this;
        }
    }
}
