/*
 * A one-argument Kotlin lambda that turns the dialog's result into an ObjectTier and logs the
 * choice. It then either saves through the activity's view model or, for BEST without a purchase,
 * opens the premium plan instead of saving.
 */
package editor.removeobject.listeners;

import ixvelio.apq.removf.screen.editor.RemoveObjectActivity;
import androidx.core.os.BundleKt;
import kotlin.TuplesKt;
import analytics.EventLogger;

/**
 * The tier dialog's choice for remove objects: saves the image at the chosen tier (BEST only when paid).
 */
public final class TierSelectListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final RemoveObjectActivity activity;

    public TierSelectListener(RemoveObjectActivity removeObjectActivity) {
        super(1);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object invoke(Object arg) {
        // The tier sheet hands over the tier's name.
        ObjectTier tier = ObjectTier.valueOf(String.valueOf(arg));
        RemoveObjectActivity removeObjectActivity = this.activity;
        // The event name ends in the tier's name, e.g. POPUP_SELECT_TIER_CLICK_BEST. It is logged
        // before the purchase check, so choices that end on the premium plan are counted too.
        EventLogger.instance().tracker.logEvent(null, "POPUP_SELECT_TIER_CLICK_" + tier.name(), BundleKt.bundleOf(TuplesKt.to("session_id", removeObjectActivity.getSessionId())), false);
        if (tier == ObjectTier.BEST && !billing.PlayBilling.isPurchased()) {
            removeObjectActivity.openPremiumPlan();
            return kotlin.Unit.INSTANCE;
        }
        removeObjectActivity.getViewModel().saveImage(tier);
        return kotlin.Unit.INSTANCE;
    }
}
