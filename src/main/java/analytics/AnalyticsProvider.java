package analytics;

/**
 * Gives the app's analytics (EventLogger) under the shrunk name the click listeners use.
 */
public final class AnalyticsProvider {
    private AnalyticsProvider() {
    }

    public static jc.a_2 getAnalytics() {
        return jc.a_2.a();
    }
}
