// Stand-in for the IronSource mediation SDK (not served here): it records calls, loads and shows no ad, gives no reward.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

public final class IronSource {
    /** True once init ran. */
    public static volatile boolean initialized;
    /** Times the test suite was asked for. */
    public static volatile int testSuiteLaunches;

    private IronSource() {
    }

    public static void init(Activity activity, String appKey) {
        initialized = true;
    }

    /** No ad inventory exists here, so no interstitial, rewarded or open ad is ever ready. */
    public static boolean isInterstitialReady() {
        return false;
    }

    public static boolean isRewardedVideoAvailable() {
        return false;
    }

    public static void launchTestSuite(Context context) {
        // Only counts the call; IronSource's own opens its integration test suite screen.
        testSuiteLaunches++;
    }
}
