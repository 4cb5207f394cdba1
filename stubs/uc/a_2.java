// Stands for Crashlytics' report JSON encoder holder (not served): a writes a CrashlyticsReport as JSON.
package uc;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import tc.b0_2;

public final class a_2 {
    public static final DataEncoder a = new JsonDataEncoderBuilder()
            .registerEncoder(b0_2.class, (ObjectEncoder<b0_2>) (report, context) -> context
                    .add("sdkVersion", report.sdkVersion)
                    .add("gmpAppId", report.gmpAppId)
                    .add("platform", report.platform))
            .build();

    private a_2() {
    }
}
