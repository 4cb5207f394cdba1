// Stands for Crashlytics' report JSON encoder holder (not served): a writes a CrashlyticsReport as JSON.
package uc;

import android.util.JsonWriter;

import tc.b0_2;

public final class a_2 {
    public static final ed.d_2 a = (value, writer) -> {
        b0_2 report = (b0_2) value;
        JsonWriter json = new JsonWriter(writer);
        json.beginObject();
        json.name("sdkVersion").value(report.sdkVersion);
        json.name("gmpAppId").value(report.gmpAppId);
        json.name("platform").value(report.platform);
        json.endObject();
        json.flush();
    };

    private a_2() {
    }
}
