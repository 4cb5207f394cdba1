/*
 * Checks under Robolectric, with native graphics, that CallbackDispatcher routes each callback to
 * its target. A dispatcher is built from a target object and an integer case. Each test builds
 * real views, activities or library objects, calls one dispatcher method, and then asserts on the
 * visible effect: a payload received, an activity finished, an intent started, or a row inserted.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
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
import org.robolectric.annotation.GraphicsMode;

import ixvelio.apq.removf.screen.TestImages;
import ixvelio.apq.removf.screen.home.HomeActivity;
import ixvelio.apq.removf.screen.home.service.model.HomeServiceUseCaseItem;
import ixvelio.apq.removf.screen.photoeditor.EditorActivity;
import ixvelio.apq.removf.screen.picker.ImagePickerActivity;
import j1.b1_2;
import j1.p0_2;
import o1.f1_2;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        // The link Uri is passed in so the test can check that it survives into the payload.
        Uri link = Uri.parse("https://localhost/image");
        InputContentInfoCompat info = new InputContentInfoCompat(content,
                new ClipDescription("image", new String[] {"image/png"}), link);
        Bundle opts = new Bundle();
        opts.putString("key", "value");

        // Flags 0 requests no read permission. The options bundle must still reach the payload's
        // extras.
        assertTrue(new CallbackDispatcher(view, 0).onCommitContent(info, 0, opts));
        ContentInfoCompat payload = received.get(0);
        assertEquals(content, payload.getClip().getItemAt(0).getUri());
        assertEquals(link, payload.getLinkUri());
        // The payload must say it came from an input method.
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, payload.getSource());
        assertEquals("value", payload.getExtras().getString("key"));

        // A view with no receive-content listener refuses the content, so the dispatcher returns
        // false. Null options are accepted.
        View refusing = new View(RuntimeEnvironment.getApplication());
        assertFalse(new CallbackDispatcher(refusing, 0).onCommitContent(info, 0, null));
    }

    @Test
    public void libraryCallbacksReachTheirTargets() {
        // The crop activity is created but not set up. A null result on case 3 must cancel it and
        // finish it.
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class).get();
        new CallbackDispatcher(crop, 3).onActivityResult(null);
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());

        Object target = new Object();
        // Case 5 apply returns its target unchanged and ignores its argument.
        assertSame(target, new CallbackDispatcher(target, 5).apply("ignored"));

        RemoteConfigManager manager = new RemoteConfigManager();
        // onSuccess with TRUE on case 0 must record the activation and count exactly one fetch on
        // the manager.
        new CallbackDispatcher(manager, 0).onSuccess(Boolean.TRUE);
        assertEquals(Boolean.TRUE, manager.getLastActivated());
        assertEquals(1, manager.getFetchCount());

        List<String> events = new ArrayList<>();
        // Only c0 and b are overridden, and each records its arguments as text so values and order
        // can be asserted.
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
        // Case 1 with f1_2(true, 3) must reach c0 as "state true 3". Case 2 with b1_2(640, 480)
        // must reach b as "size 640x480". The indexes also fix the order.
        new CallbackDispatcher(new f1_2(true, 3), 1).invoke(listener);
        new CallbackDispatcher(new b1_2(640, 480), 2).invoke(listener);
        assertEquals("state true 3", events.get(0));
        assertEquals("size 640x480", events.get(1));

        // Without an initialized Facebook SDK the error report can't be written; the callback never throws.
        CallbackDispatcher errorReport = new CallbackDispatcher("report message", 0);
        // Both outcomes are called, so each branch runs once.
        errorReport.onCompleted(false);
        errorReport.onCompleted(true);
    }

    @Test
    public void activityResultsReachTheirScreens() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The use-case item carries a deep link that home should open only on an OK result that
        // includes the item.
        Intent useCase = new Intent().putExtra(HomeActivity.KEY_SERVICE_USE_CASE_ID,
                new HomeServiceUseCaseItem("new_sky", "New sky", 0, true, "removf://service/sky_wizard"));
        // A cancelled result, and an OK result without the item, must both start nothing.
        new CallbackDispatcher(home, 8).onActivityResult(new ActivityResult(Activity.RESULT_CANCELED, useCase));
        new CallbackDispatcher(home, 8).onActivityResult(new ActivityResult(Activity.RESULT_OK, new Intent()));
        assertNull(shadowOf(home).getNextStartedActivity());
        new CallbackDispatcher(home, 8).onActivityResult(new ActivityResult(Activity.RESULT_OK, useCase));
        // An OK result that carries the item must start an activity whose data is the item's link.
        assertEquals(Uri.parse("removf://service/sky_wizard"), shadowOf(home).getNextStartedActivity().getData());

        // TestImages writes a real image file, and its file Uri is what the picker and editor
        // receive.
        Uri image = Uri.fromFile(TestImages.write("dispatch.png"));
        Intent pick = ImagePickerActivity.createIntent(home, "remove_object").setData(image);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        // An OK result with no data must leave the picker open.
        new CallbackDispatcher(picker, 0).onActivityResult(new ActivityResult(Activity.RESULT_OK, null));
        assertFalse(picker.isFinishing());
        // EXTRA_NEW_SERVICE set to "editor" makes the picker finish and open EditorActivity on the
        // same image Uri.
        new CallbackDispatcher(picker, 0).onActivityResult(
                new ActivityResult(Activity.RESULT_OK, new Intent().putExtra("EXTRA_NEW_SERVICE", "editor")));
        assertTrue(picker.isFinishing());
        Intent opened = shadowOf(picker).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(image, opened.getData());
        ImagePickerActivity closing = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        // With extra_close set to true, the picker finishes without starting anything, even though
        // a service is named.
        new CallbackDispatcher(closing, 0).onActivityResult(
                new ActivityResult(Activity.RESULT_OK, new Intent().putExtra("extra_close", true).putExtra("EXTRA_NEW_SERVICE", "editor")));
        assertTrue(closing.isFinishing());
        assertNull(shadowOf(closing).getNextStartedActivity());

        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, new Intent().setData(image)).setup().get();
        // On case 9, a cancelled result must save nothing, and an OK result must insert exactly
        // one row through the content resolver.
        new CallbackDispatcher(editor, 9).onActivityResult(new ActivityResult(Activity.RESULT_CANCELED, null));
        new CallbackDispatcher(editor, 9).onActivityResult(new ActivityResult(Activity.RESULT_OK, null));
        List<?> gallery = shadowOf(editor.getContentResolver()).getInsertStatements();
        // The insert happens off the test thread, so the test waits until the shadow resolver
        // records it before counting.
        TestImages.idleUntil(() -> !gallery.isEmpty());
        assertEquals(1, gallery.size());
    }
}
