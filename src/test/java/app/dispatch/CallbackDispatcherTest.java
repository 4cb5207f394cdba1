package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.canhub.cropper.CropImageActivity;
import com.google.firebase.perf.config.RemoteConfigManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import j1.b1_2;
import j1.p0_2;
import o1.f1_2;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {

    @Test
    public void committedContentGoesToTheViewsReceiver() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<ContentInfoCompat> received = new ArrayList<>();
        ViewCompat.setOnReceiveContentListener(view, new String[] {"image/*"}, (v, payload) -> {
            received.add(payload);
            return null;
        });
        Uri content = Uri.parse("content://test/image.png");
        Uri link = Uri.parse("https://localhost/image");
        InputContentInfoCompat info = new InputContentInfoCompat(content,
                new ClipDescription("image", new String[] {"image/png"}), link);
        Bundle opts = new Bundle();
        opts.putString("key", "value");

        assertTrue(new CallbackDispatcher(view, 0).onCommitContent(info, 0, opts));
        ContentInfoCompat payload = received.get(0);
        assertEquals(content, payload.getClip().getItemAt(0).getUri());
        assertEquals(link, payload.getLinkUri());
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, payload.getSource());
        assertEquals("value", payload.getExtras().getString("key"));

        View refusing = new View(RuntimeEnvironment.getApplication());
        assertFalse(new CallbackDispatcher(refusing, 0).onCommitContent(info, 0, null));
    }

    @Test
    public void libraryCallbacksReachTheirTargets() {
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class).get();
        new CallbackDispatcher(crop, 3).onActivityResult(null);
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());

        Object target = new Object();
        assertSame(target, new CallbackDispatcher(target, 5).apply("ignored"));

        RemoteConfigManager manager = new RemoteConfigManager();
        new CallbackDispatcher(manager, 0).onSuccess(Boolean.TRUE);
        assertEquals(Boolean.TRUE, manager.getLastActivated());
        assertEquals(1, manager.getFetchCount());

        List<String> events = new ArrayList<>();
        p0_2.c_2 listener = new p0_2.c_2() {
            @Override
            public void c0(boolean playWhenReady, int playbackState) {
                events.add("state " + playWhenReady + " " + playbackState);
            }

            @Override
            public void b(b1_2 videoSize) {
                events.add("size " + videoSize.a + "x" + videoSize.b);
            }
        };
        new CallbackDispatcher(new f1_2(true, 3), 1).invoke(listener);
        new CallbackDispatcher(new b1_2(640, 480), 2).invoke(listener);
        assertEquals("state true 3", events.get(0));
        assertEquals("size 640x480", events.get(1));

        // Without an initialized Facebook SDK the error report can't be written; the callback never throws.
        CallbackDispatcher errorReport = new CallbackDispatcher("report message", 0);
        errorReport.onCompleted(false);
        errorReport.onCompleted(true);
    }
}
