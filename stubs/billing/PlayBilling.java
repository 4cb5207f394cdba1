// Stand-in for Google Play Billing (not served here): every purchase query answers "not purchased".
package billing;

import android.app.Activity;

public final class PlayBilling {
    private static volatile boolean pro;

    private PlayBilling() {
    }

    /** Whether the user holds an active subscription; false unless a test called setProForTest. */
    public static boolean isPurchased() {
        return pro;
    }

    /** The purchase flow cannot complete here: the user stays unpaid. */
    public static boolean launchPurchase(Activity activity, String productId) {
        return false;
    }

    /** Restoring finds no purchase here. */
    public static boolean restorePurchases() {
        return pro;
    }

    /** Only a test's own call makes the user pro. */
    public static void setProForTest(boolean value) {
        pro = value;
    }
}
