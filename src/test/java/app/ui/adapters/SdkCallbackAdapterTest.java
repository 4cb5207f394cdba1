/*
 * Checks SdkCallbackAdapter's two cases. Case 0 appends to strings, encodes a report object to
 * JSON bytes, answers a predicate and a span size, and handles a completion callback that sets a
 * static flag. Case 1 rebuilds player objects from Bundles and fills in defaults for missing keys.
 */
package app.ui.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.applovin.exoplayer2.am_2;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import j1.d_2;
import j1.u0_2;
import tc.b0_2;

@RunWith(RobolectricTestRunner.class)
public class SdkCallbackAdapterTest {

    @Test
    public void encodesReportsAndBuildsStringsAndPredicates() {
        SdkCallbackAdapter adapter = new SdkCallbackAdapter(0);
        // appendToString appends the int, then the char: "ab" + 5 + 'x' gives "ab5x".
        assertEquals("ab5x", SdkCallbackAdapter.appendToString(new StringBuilder("ab"), 5, 'x'));

        // The three constructor values come out as sdkVersion, gmpAppId and platform, in that
        // order, as UTF-8 JSON bytes.
        byte[] json = (byte[]) adapter.apply(new b0_2("18.6.0", "1:42:android:ab", 4));
        assertEquals("{\"sdkVersion\":\"18.6.0\",\"gmpAppId\":\"1:42:android:ab\",\"platform\":4}",
                new String(json, StandardCharsets.UTF_8));

        assertFalse(adapter.evaluate(3, 'C', 'O', 'M', 'M'));
        assertEquals(1, adapter.getSpanSize(3, 4, 10));

        // The flag is reset and the initialize count sampled first, so the test measures only its
        // own calls.
        m7.a_2.b = false;
        int initialized = m7.a_2.a.getInitializeCount();
        // false leaves the flag unset. true sets it and adds exactly one initialization.
        adapter.onCompleted(false);
        assertFalse(m7.a_2.b);
        adapter.onCompleted(true);
        assertTrue(m7.a_2.b);
        assertEquals(initialized + 1, m7.a_2.a.getInitializeCount());
    }

    @Test
    public void rebuildsBundleables() {
        SdkCallbackAdapter adapter = new SdkCallbackAdapter(1);
        Bundle params = new Bundle();
        params.putFloat("0", 1.5f);
        // Only key "0" is set, so speed comes from it and pitch keeps its default of 1.
        am_2 parameters = (am_2) adapter.fromBundle_2(params);
        assertEquals(1.5f, parameters.speed, 0f);
        assertEquals(1f, parameters.pitch, 0f);

        // An empty bundle gives the defaults: index 0, the expected default duration, not a
        // placeholder, and the shared d_2.i state.
        u0_2.b_2 empty = (u0_2.b_2) adapter.fromBundle(new Bundle());
        assertEquals(0, empty.windowIndex);
        assertEquals(-9223372036854775807L, empty.durationUs);
        assertFalse(empty.isPlaceholder);
        assertSame(d_2.i, empty.adPlaybackState);

        Bundle ads = new Bundle();
        // Each field is stored under the key u0_2.b_2.h gives for its index, 0 to 4. The test
        // expects them back in windowIndex, durationUs, positionInWindowUs, isPlaceholder and the
        // ad state, with the nested bundle holding the ad values.
        ads.putLong(u0_2.b_2.h(2), 500L);
        Bundle period = new Bundle();
        period.putInt(u0_2.b_2.h(0), 2);
        period.putLong(u0_2.b_2.h(1), 9000L);
        period.putLong(u0_2.b_2.h(2), 100L);
        period.putBoolean(u0_2.b_2.h(3), true);
        period.putBundle(u0_2.b_2.h(4), ads);
        u0_2.b_2 full = (u0_2.b_2) adapter.fromBundle(period);
        assertEquals(2, full.windowIndex);
        assertEquals(9000L, full.durationUs);
        assertEquals(100L, full.positionInWindowUs);
        assertTrue(full.isPlaceholder);
        // The nested bundle's value under index 2 comes back as the ad resume position.
        assertEquals(500L, full.adPlaybackState.adResumePositionUs);
    }
}
