// Stands for AppLovin's bundled-player Bundleable (not served); its Creator method is fromBundle_2 beside the other player's fromBundle.
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {

    /** Bundleable.Creator. */
    interface a_2 {
        g_2 fromBundle_2(Bundle bundle);
    }
}
