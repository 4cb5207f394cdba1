/*
 * Adapts several unrelated SDK callback interfaces onto one class, and most methods just forward
 * to a static helper elsewhere. apply turns a report into bytes through a shared DataEncoder, and
 * onCompleted switches on a flag guarded by CrashShieldHandler. fromBundle rebuilds a u0_2.b_2
 * from five keyed Bundle entries, with defaults for absent keys. Instances keep no state, so any
 * call can come in any order.
 */
package app.ui.adapters;

import android.os.Bundle;

import com.applovin.exoplayer2.am_2;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.datatransport.Transformer;
import com.google.firebase.encoders.DataEncoder;

import j1.u0_2;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;

import ixvelio.apq.removf.screen.picker.ImagePickerController;

public final class SdkCallbackAdapter implements j1.i_2.a_2, com.applovin.exoplayer2.g_2.a_2,
        com.applovin.exoplayer2.g.e.g_2.a_2, com.facebook.internal.FeatureManager.Callback, Transformer,
        com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback {

    /**
     * The kind argument is ignored, so every instance behaves identically.
     */
    public SdkCallbackAdapter(int kind) {
    }

    /**
     * Mutates the caller's builder and returns its whole contents, so a builder holding "x" with
     * value 5 and suffix ',' yields "x5,".
     */
    public static String appendToString(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    @Override
    public Object apply(Object o) {
        tc.b0_2 report = (tc.b0_2) o;
        DataEncoder encoder = uc.a_2.a;
        StringWriter writer = new StringWriter();

        // An IOException is swallowed, so the result holds whatever the writer received before the
        // failure, possibly nothing.
        try {
            encoder.encode(report, writer);
        } catch (IOException e) {
        }

        return writer.toString().getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public int getSpanSize(int first, int second, int third) {
        return ImagePickerController.getSpanSize(first, second, third);
    }

    @Override
    public void onCompleted(boolean enabled) {
        // A false argument does nothing, and the body is also skipped while CrashShieldHandler
        // reports m7.a_2 as crashing.
        if (enabled) {
            if (!CrashShieldHandler.isObjectCrashing(m7.a_2.class)) {
                try {
                    // The flag is set before the call, so it stays true even if the call throws.
                    // Any Throwable goes to CrashShieldHandler instead of propagating.
                    m7.a_2.b = true;
                    m7.a_2.a.b();
                } catch (Throwable e) {
                    CrashShieldHandler.handleThrowable(e, m7.a_2.class);
                }
            }
        }
    }

    @Override
    public boolean evaluate(int first, int second, int third, int fourth, int fifth) {
        return com.applovin.exoplayer2.g.e.g_2.c(first, second, third, fourth, fifth);
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle_2(Bundle bundle) {
        return am_2.b(bundle);
    }

    @Override
    public j1.i_2 fromBundle(Bundle bundle) {
        // Keys come from u0_2.b_2.h with indexes 0 to 4, and each read supplies its own default
        // when the key is absent.
        int index = bundle.getInt(u0_2.b_2.h(0), 0);
        long first = bundle.getLong(u0_2.b_2.h(1), -9223372036854775807L);
        long second = bundle.getLong(u0_2.b_2.h(2), 0L);
        boolean flag = bundle.getBoolean(u0_2.b_2.h(3));
        Bundle nestedBundle = bundle.getBundle(u0_2.b_2.h(4));
        // Without a nested bundle the shared j1.d_2.i value is used rather than parsing one.
        j1.d_2 state = nestedBundle != null ? (j1.d_2) j1.d_2.k.fromBundle(nestedBundle) : j1.d_2.i;
        u0_2.b_2 result = new u0_2.b_2();
        result.i(null, null, index, first, second, state, flag);
        return result;
    }
}
