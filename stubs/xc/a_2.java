// Stands for Crashlytics' CrashlyticsReportJsonTransform (not served); b is its shared instance.
package xc;

public final class a_2 {
    public static final a_2 b = new a_2();

    private a_2() {
    }
}
