// Stand-in for the measurement SDK's phenotype config flags (play-services-measurement is not served): each flag
// is the override set under its key (a system property, standing for a phenotype override) or else its default.
package com.google.android.gms.internal.measurement;

import java.util.LinkedHashMap;
import java.util.Map;

public final class va_2 {
    public static final va_2 d = new va_2();
    private final Values values = new Values();

    public Values zza() {
        return values;
    }

    public static final class Values {
        private static final String MAX_BUNDLES = "measurement.upload.max_bundles";
        private static final String MAX_EVENTS_PER_BUNDLE = "measurement.upload.max_events_per_bundle";
        /** Every flag's key and default, in declaration order. */
        private static final Map<String, Long> DEFAULTS = new LinkedHashMap<>();

        static {
            DEFAULTS.put(MAX_BUNDLES, 100L);
            DEFAULTS.put(MAX_EVENTS_PER_BUNDLE, 1000L);
        }

        public long zzc() {
            return flag(MAX_BUNDLES);
        }

        public long zzz() {
            return flag(MAX_EVENTS_PER_BUNDLE);
        }

        /** An override that is not a number is ignored, as phenotype ignores a malformed one. */
        private static long flag(String key) {
            return Long.getLong(key, DEFAULTS.get(key));
        }
    }
}
