/*
 * Eager singleton reached through instance(). Its tracker sends each event's name and parameters
 * through the FirebaseAnalytics instance obtained from the application context.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import ixvelio.apq.removf.IxveLioApplication;

/**
 * The app's analytics: tracker.logEvent sends an event with its parameters to Firebase Analytics.
 */
public final class EventLogger {
    private static final EventLogger INSTANCE = new EventLogger();

    public final Tracker tracker = new Tracker();

    public static EventLogger instance() {
        return INSTANCE;
    }

    public static final class Tracker {
        public void logEvent(String origin, String name, Bundle params, boolean global) {
            // The Firebase instance is fetched on every call from the context in
            // IxveLioApplication.Companion rather than held in a field.
            FirebaseAnalytics.getInstance(IxveLioApplication.Companion.getContext()).logEvent(name, params);
        }
    }
}
