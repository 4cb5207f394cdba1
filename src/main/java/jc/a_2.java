package jc;

import analytics.EventLogger;

/**
 * The shrunk name of EventLogger: a().a is its tracker.
 */
public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public final EventLogger.Tracker a = EventLogger.instance().tracker;

    public static a_2 a() {
        return INSTANCE;
    }
}
