/*
 * Zero-argument callback that leaves the splash activity for HomeActivity by starting it and
 * finishing the splash screen.
 */
package app.ui.splash;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ixvelio.apq.removf.screen.home.HomeActivity;
import ixvelio.apq.removf.screen.splash.SplashScreenActivity;

public final class SplashToHomeAction extends Lambda implements Function0 {
    public final SplashScreenActivity activity;

    public SplashToHomeAction(SplashScreenActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SplashScreenActivity activity = this.activity;
        activity.startActivity(new Intent(activity, HomeActivity.class));
        // Finishing removes the splash screen from the back stack, so Back from home does not
        // return to it.
        activity.finish();
        // Unit is returned to satisfy the Function0 contract.
        return Unit.INSTANCE;
    }
}
