// Stands for AppLovin's bundled-player PlaybackParameters (not served): speed and pitch, rebuilt from a Bundle by b.
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class am_2 implements g_2 {
    public final float speed;
    public final float pitch;

    /**
     * Unlike ExoPlayer's PlaybackParameters, nothing here rejects a speed or pitch of zero or
     * less.
     */
    public am_2(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }

    public static am_2 b(Bundle bundle) {
        return new am_2(bundle.getFloat(Integer.toString(0, Character.MAX_RADIX), 1f),
                bundle.getFloat(Integer.toString(1, Character.MAX_RADIX), 1f));
    }
}
