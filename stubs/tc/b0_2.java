// Stands for Firebase Crashlytics' CrashlyticsReport (not served): the few report fields the JSON encoder writes.
package tc;

public final class b0_2 {
    public final String sdkVersion;
    public final String gmpAppId;
    public final int platform;

    public b0_2(String sdkVersion, String gmpAppId, int platform) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
    }
}
