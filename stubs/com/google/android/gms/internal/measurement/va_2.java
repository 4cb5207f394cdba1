// Stand-in for the measurement SDK's shrunk config accessor (play-services-measurement is not served):
// va_2.d.zza() gives the current config values, each read from a system property "measurement.NAME".
package com.google.android.gms.internal.measurement;

import java.util.Arrays;
import java.util.List;

public final class va_2 {
    public static final va_2 d = new va_2();
    private final Values values = new Values();

    public Values zza() {
        return values;
    }

    public static final class Values {
        public List<String> names() {
            return Arrays.asList("zzc", "zzz");
        }

        public long zzc() {
            return Long.getLong("measurement.zzc", 0L);
        }

        public long zzz() {
            return Long.getLong("measurement.zzz", 0L);
        }
    }
}
