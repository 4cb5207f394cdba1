// Stands for the media player's AdPlaybackState (shrunk): i is NONE, k the Creator; only the resume position and content duration are kept.
package j1;

public final class d_2 implements i_2 {
    public static final d_2 i = new d_2(0L, -9223372036854775807L);
    /**
     * Unlike ExoPlayer's creator, this drops any ad groups stored in the bundle.
     */
    public static final i_2.a_2 k = bundle -> new d_2(
            bundle.getLong(u0_2.b_2.h(2), 0L),
            bundle.getLong(u0_2.b_2.h(3), -9223372036854775807L));

    public final long adResumePositionUs;
    public final long contentDurationUs;

    public d_2(long adResumePositionUs, long contentDurationUs) {
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
    }
}
