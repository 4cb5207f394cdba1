// Stands for Firebase Performance's RemoteConfigManager (not served): records the outcome of each fetch-and-activate.
package com.google.firebase.perf.config;

/** Records each fetch-and-activate result it is handed; nothing is fetched from any host. */
public class RemoteConfigManager {
    private Boolean lastActivated;
    private int fetchCount;

    /** The fetch-and-activate success callback: keeps whether the fetched values were activated. */
    public static void a(RemoteConfigManager manager, Boolean activated) {
        manager.lastActivated = activated;
        manager.fetchCount++;
    }

    public Boolean getLastActivated() {
        return lastActivated;
    }

    public int getFetchCount() {
        return fetchCount;
    }
}
