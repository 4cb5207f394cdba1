/*
 * Zero-argument callback that opens the premium plan screen from splash, using the intent
 * PremiumPlanActivity builds with a "splash_screen" source tag, then finishes the splash activity.
 */
package app.ui.splash;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ixvelio.apq.removf.screen.premium.PremiumPlanActivity;
import ixvelio.apq.removf.screen.splash.SplashScreenActivity;

public final class SplashToPremiumAction extends Lambda implements Function0 {
    public final SplashScreenActivity activity;

    public SplashToPremiumAction(SplashScreenActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SplashScreenActivity activity = this.activity;
        activity.startActivity(
                PremiumPlanActivity.Companion.createIntent("splash_screen", false, activity));
        // Finishing after starting the intent keeps splash off the back stack, so leaving the
        // premium screen does not reopen it.
        activity.finish();
        return Unit.INSTANCE;
    }
}
