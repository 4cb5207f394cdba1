/*
 * Drives each shell screen through Robolectric on real views and layouts. open() builds a screen
 * from the given Intent, or from an explicit Intent for that class, runs it to resumed and drains
 * the main looper so posted work has landed before any assertion. Activities a screen starts are
 * popped from the application's shadow queue, and results are fed back with receiveResult, so each
 * test follows a screen's handoff to the next one. Dialogs are found by fragment tag through
 * shown(), and analytics through lastEvent(), which looks only at the newest event; tests that
 * turn on PlayBilling's pro flag turn it off again in finally.
 */
package ixvelio.apq.removf.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.mediationsdk.IronSource;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.AdsManager;
import app.clicks.DownloadEnhanceImageFragment;
import app.clicks.DownloadImageSelectionFragment;
import app.tool.mapping.ToolMapper;
import billing.PlayBilling;
import ixvelio.apq.removf.R;
import ixvelio.apq.removf.screen.developer.DeveloperActivity;
import ixvelio.apq.removf.screen.home.HomeActivity;
import ixvelio.apq.removf.screen.home.service.model.HomeServiceUseCaseItem;
import ixvelio.apq.removf.screen.picker.ImagePickerActivity;
import ixvelio.apq.removf.screen.premium.PremiumPlanActivity;
import ixvelio.apq.removf.screen.setting.SettingActivity;
import ixvelio.apq.removf.screen.splash.SplashScreenActivity;
import premium.PremiumPlanViewModel;
import prefs.AppPrefs;
import subscription.PremiumViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app shell's screens (splash, home, picker, settings, premium, dialogs, developer), each from the launcher or the screen's own Intent, on the real views. */
@RunWith(RobolectricTestRunner.class)
public class ShellScreensTest {
    /**
     * The one Robolectric application used for preferences, package lookups and the queue of
     * started activities.
     */
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    @Test
    public void splashInitsAdsThenOpensPremiumWithItsSource() {
        // Committed synchronously before the splash is built, so the value is already stored when
        // the splash reads it.
        AppPrefs.INSTANCE.prefs(app).edit().putBoolean("SHOW_PREMIUM_AT_START", true).commit();
        // Built from the package's launcher Intent, so the manifest's launcher entry is what
        // resolves to the splash.
        Activity splash = open(SplashScreenActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // runToEndOfTasks also runs delayed tasks by advancing the clock, so a timed splash step
        // finishes without real waiting.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertTrue(AdsManager.INSTANCE.getInitialized());
        assertTrue(splash.isFinishing());
        // The Intent the splash started is replayed into a real PremiumPlanActivity, so the source
        // extra it carries is what the premium screen logs.
        open(PremiumPlanActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("splash_screen", lastEvent("PREMIUM_PLAN_LAUNCH").getString("source"));
    }

    @Test
    public void homeShowsServicesUseCasesAndToolsAndOpensThem() {
        HomeActivity home = open(HomeActivity.class, null);
        RecyclerView services = home.findViewById(R.id.rvServices);
        View removeObject = services.getChildAt(0);
        assertEquals(ToolMapper.createToolItem("remove_object").getTitle(), ((TextView) removeObject.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.GONE, removeObject.findViewById(R.id.tvBadge).getVisibility());
        // The first service row shows no badge, while the row at adapter position 4 does; that row
        // may not be laid out yet, and findViewHolderForAdapterPosition would then return null, so
        // it is scrolled to and the looper run first.
        services.scrollToPosition(4);
        idle();
        assertEquals(View.VISIBLE, services.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tvBadge).getVisibility());
        removeObject.performClick();
        // A service row starts the picker with its service key in EXTRA_SERVICE;
        // getNextStartedActivity pops the queue, so each start is read only once.
        assertEquals("remove_object", shadowOf(app).getNextStartedActivity().getStringExtra(ImagePickerActivity.EXTRA_SERVICE));

        home.findViewById(R.id.btnAllTools).performClick();
        idle();
        // The all-tools list lives in a bottom sheet dialog, as the first child of its
        // design_bottom_sheet container.
        RecyclerView tools = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.design_bottom_sheet)).getChildAt(0);
        View anime = tools.getChildAt(4);
        // Item 4 of the sheet must use the small item height and show its label.
        assertEquals(app.getResources().getDimensionPixelSize(R.dimen.tool_bottom_sheet_item_height_small), anime.getHeight());
        assertEquals(View.VISIBLE, anime.findViewById(R.id.label).getVisibility());
        anime.performClick();
        assertEquals("anime", shadowOf(app).getNextStartedActivity().getStringExtra(ImagePickerActivity.EXTRA_SERVICE));

        // A use case answers with its item: its deep link opens the picker of that service.
        ((ViewGroup) home.findViewById(R.id.layoutUseCases)).getChildAt(1).performClick();
        // The use case is started for a result; the test answers with an item whose deep link
        // names sky_wizard, and the home screen then starts that link.
        Intent useCase = shadowOf(home).getNextStartedActivityForResult().intent;
        HomeServiceUseCaseItem item = new HomeServiceUseCaseItem("new_sky", "New sky", R.drawable.ic_sky, true, "removf://service/sky_wizard");
        shadowOf(home).receiveResult(useCase, Activity.RESULT_OK, new Intent().putExtra(HomeActivity.KEY_SERVICE_USE_CASE_ID, item));
        Intent deepLink = shadowOf(app).getNextStartedActivity();
        // The deep link is resolved through the package manager, so the manifest's intent filter
        // must route it to the picker, and a picker opened with it reports sky_wizard as its
        // service.
        assertEquals(ImagePickerActivity.class.getName(), app.getPackageManager().resolveActivity(deepLink, 0).activityInfo.name);
        assertEquals("sky_wizard", open(ImagePickerActivity.class, deepLink).getService());
    }

    @Test
    public void pickerShowsAlbumsAndGuidelineAndOpensTheServiceOnThePick() throws Exception {
        // The photo permission is granted up front, so the picker reads the gallery at once
        // instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Uri shot = null;
        // Three images go into the MediaStore, two in DCIM and one in Pictures; shot keeps the Uri
        // of the last, the only one in Pictures, which is the image the Pictures album later shows
        // and the one picked.
        for (String album : new String[] {"DCIM/", "DCIM/", "Pictures/"}) {
            ContentValues image = new ContentValues();
            image.put(MediaStore.Images.Media.RELATIVE_PATH, album);
            shot = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        }
        ImagePickerActivity picker = open(ImagePickerActivity.class, ImagePickerActivity.createIntent(app, "anime"));
        // The guideline sheet shows on opening; confirming it raises the counter kept for the
        // anime service to 1.
        shown(picker, "ImagePickerGuidelineSheet").requireView().findViewById(R.id.btnOk).performClick();
        assertEquals(1, AppPrefs.getInt(app, "SHOW_ANIME_IMAGE_PICKER_GUIDELINE_COUNTER"));
        // The gallery is read off the main thread.
        TestImages.idleUntil(() -> picker.binding.albumList.getChildCount() != 0);
        // Opening the album menu and tapping row 2 switches the album label to Pictures.
        picker.binding.tvAlbum.performClick();
        picker.binding.albumList.getChildAt(2).performClick();
        assertEquals("Pictures", picker.binding.tvAlbum.getText().toString());
        // Reopening the album panel and tapping its backdrop closes it again.
        picker.binding.tvAlbum.performClick();
        assertEquals(View.VISIBLE, picker.binding.layoutAlbum.getVisibility());
        picker.binding.layoutAlbum.performClick();
        assertEquals(View.GONE, picker.binding.layoutAlbum.getVisibility());

        // Once the looper runs, the Pictures album holds exactly one image and the guideline sheet
        // is gone.
        idle();
        assertEquals(1, picker.binding.rvImages.getChildCount());
        assertNull(picker.getSupportFragmentManager().findFragmentByTag("ImagePickerGuidelineSheet"));
        picker.binding.rvImages.getChildAt(0).performClick();
        // For anime the pick starts EffectSelectionActivity for a result with the image Uri as
        // data; the class is checked by name.
        Intent effects = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals("ixvelio.apq.removf.screen.anime.effects.EffectSelectionActivity", effects.getComponent().getClassName());
        assertEquals(shot, effects.getData());
        // The service answers with another service to open on the same image.
        shadowOf(picker).receiveResult(effects, Activity.RESULT_OK, new Intent().putExtra("EXTRA_NEW_SERVICE", "remove_background"));
        // The picker starts the named service on the same Uri, again for a result, and finishes
        // itself.
        Intent removeBg = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals("ixvelio.apq.removf.screen.removebg.RemoveBackgroundActivity", removeBg.getComponent().getClassName());
        assertEquals(shot, removeBg.getData());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void settingsShareRateAndSwitch() {
        SettingActivity setting = open(SettingActivity.class, null);
        // Share opens ShareDialogFragment; its share button starts a chooser wrapping an
        // ACTION_SEND Intent and records submitted_sharing.
        setting.binding.btnShare.performClick();
        shown(setting, "ShareDialogFragment").requireView().findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertTrue(AppPrefs.INSTANCE.prefs(app).getBoolean("submitted_sharing", false));
        // A second opening is closed instead, and once the looper runs no fragment with that tag
        // is left.
        setting.binding.btnShare.performClick();
        shown(setting, "ShareDialogFragment").requireView().findViewById(R.id.btnClose).performClick();
        idle();
        assertNull(setting.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment"));

        // Rate with no star chosen only shows a toast; after the fifth star it starts a store
        // details Intent for the app's package and records submitted_rating.
        setting.binding.btnRate.performClick();
        View rating = shown(setting, "RatingDialogFragment").requireView();
        rating.findViewById(R.id.btnRate).performClick();
        assertEquals(app.getString(R.string.popup_rating_toast_no_rating), ShadowToast.getTextOfLatestToast());
        rating.findViewById(R.id.btnStar5).performClick();
        rating.findViewById(R.id.btnRate).performClick();
        assertEquals(Uri.parse("market://details?id=ixvelio.apq.removf"), shadowOf(app).getNextStartedActivity().getData());
        assertTrue(AppPrefs.INSTANCE.prefs(app).getBoolean("submitted_rating", false));

        // Tapping the row container toggles the switch and stores its state under
        // KEY_SETTING_SWITCH.
        setting.binding.root.findViewById(R.id.layoutSwitch).performClick();
        assertTrue(setting.binding.settingSwitch.isChecked());
        assertTrue(AppPrefs.INSTANCE.prefs(app).getBoolean(SettingActivity.KEY_SETTING_SWITCH, false));
    }

    @Test
    public void premiumSubscribesUnpaidRestoresManagesAndGoesBack() {
        PremiumPlanActivity premium = open(PremiumPlanActivity.class, PremiumPlanActivity.Companion.createIntent("home", false, app));
        // Subscribe logs the weekly product id, and the purchased value stays false.
        premium.findViewById(R.id.btnSubscribe).performClick();
        assertEquals("removf_weekly", lastEvent("PREMIUM_PLAN_CLICK_SUBSCRIBE").getString("product_id"));
        assertEquals(Boolean.FALSE, new ViewModelProvider(premium).get(PremiumViewModel.class).getPurchased().getValue());
        // Restore without the pro flag answers false, and the screen stays open.
        premium.findViewById(R.id.btnRestore).performClick();
        idle();
        assertEquals(Boolean.FALSE, ((PremiumPlanViewModel) premium.getViewModel()).getRestored().getValue());
        String url = "https://play.google.com/store/account/subscriptions";
        // Manage opens whatever is stored under SUBSCRIPTION_MANAGEMENT_URL, so the test stores a
        // value first and expects it back as the Intent data.
        AppPrefs.INSTANCE.prefs(app).edit().putString("SUBSCRIPTION_MANAGEMENT_URL", url).commit();
        premium.findViewById(R.id.btnManage).performClick();
        assertEquals(Uri.parse(url), shadowOf(app).getNextStartedActivity().getData());
        premium.findViewById(R.id.btnBack).performClick();
        assertTrue(premium.isFinishing());
    }

    @Test
    public void premiumReturnsOkAndClosesOnlyWhenRestoreAnswersPaid() {
        PremiumPlanActivity premium = open(PremiumPlanActivity.class, PremiumPlanActivity.Companion.createIntent("editor", true, app));
        // The first restore is still unpaid and must leave the screen open.
        premium.findViewById(R.id.btnRestore).performClick();
        idle();
        assertFalse(premium.isFinishing());
        // Only with the pro flag set does a restore set RESULT_OK and finish; the flag is cleared
        // in finally so a failed assertion cannot leave later tests paid.
        PlayBilling.setProForTest(true);
        try {
            premium.findViewById(R.id.btnRestore).performClick();
            idle();
        } finally {
            PlayBilling.setProForTest(false);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(premium).getResultCode());
        assertTrue(premium.isFinishing());
    }

    @Test
    public void tierDialogsAnswerTheirButtons() {
        FragmentActivity host = open(HomeActivity.class, null);
        List<String> answers = new ArrayList<>();
        // The enhance dialog reports through listener; tapping Pro must call openPremiumPlan and
        // log the mode passed to newInstance.
        DownloadEnhanceImageFragment enhance = DownloadEnhanceImageFragment.Companion.newInstance("editor");
        enhance.listener = new DownloadEnhanceImageFragment.Listener() {
            public void openPremiumPlan() {
                answers.add("premium");
            }

            public void onSaveRequested() {
                answers.add("save");
            }
        };
        enhance.show(host.getSupportFragmentManager(), "DownloadEnhanceImageFragment");
        shown(host, "DownloadEnhanceImageFragment").requireView().findViewById(R.id.btnPro).performClick();
        assertEquals("editor", lastEvent("POPUP_SELECT_TIER_TAP").getString("service_mode"));

        DownloadImageSelectionFragment selection = new DownloadImageSelectionFragment();
        selection.onSelectTier = tier -> answers.add((String) tier);
        // answers.add on an ArrayList returns true, so the ternary always yields
        // kotlin.Unit.INSTANCE as the lambda's result.
        selection.onCancel = () -> answers.add("cancel") ? kotlin.Unit.INSTANCE : null;
        selection.show(host.getSupportFragmentManager(), "DownloadImageSelectionFragment");
        shown(host, "DownloadImageSelectionFragment").requireView().findViewById(R.id.btnTierBest).performClick();
        selection.requireView().findViewById(R.id.btnCancel).performClick();
        // The order proves each button reported exactly once: premium from the enhance dialog,
        // then the BEST tier, then cancel.
        assertEquals(List.of("premium", "BEST", "cancel"), answers);
    }

    @Test
    public void pickerWithoutPhotoAccessOffersSettingsOrCancel() {
        // The same denial flow runs once per dialog button, each on a fresh picker.
        for (int button : new int[] {R.id.vGoSetting, R.id.vCancel}) {
            ImagePickerActivity picker = open(ImagePickerActivity.class, ImagePickerActivity.createIntent(app, "editor"));
            // The picker requests the permission on opening; the denial is fed back with that
            // request's own code.
            int request = shadowOf(picker).getLastRequestedPermission().requestCode;
            picker.onRequestPermissionsResult(request, new String[] {Manifest.permission.READ_MEDIA_IMAGES}, new int[] {PackageManager.PERMISSION_DENIED});
            // Clearing the queue drops anything started before the dialog, so the next read is
            // only what the button starts.
            shadowOf(app).clearNextStartedActivities();
            shown(picker, "PermissionDialogFragment").requireView().findViewById(button).performClick();
            idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            // Go to settings must start the app-details settings screen and cancel must start
            // nothing of that kind; either way the picker finishes.
            assertEquals(button == R.id.vGoSetting, next != null && Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(next.getAction()));
            assertTrue(picker.isFinishing());
        }
    }

    @Test
    public void permissionDialogIsAsWideAsTheRatingDialogWithBothButtonsReadable() {
        ImagePickerActivity picker = open(ImagePickerActivity.class, ImagePickerActivity.createIntent(app, "editor"));
        picker.onRequestPermissionsResult(shadowOf(picker).getLastRequestedPermission().requestCode, new String[] {Manifest.permission.READ_MEDIA_IMAGES}, new int[] {PackageManager.PERMISSION_DENIED});
        DialogFragment dialog = shown(picker, "PermissionDialogFragment");
        View decor = dialog.requireDialog().getWindow().getDecorView();
        // The dialog window must span the screen width less margin_2 on each side, and the message
        // must fit in two lines.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels - 2 * app.getResources().getDimensionPixelSize(R.dimen.margin_2), decor.getWidth());
        assertTrue(((TextView) decor.findViewById(R.id.tvPermission)).getLineCount() <= 2);
        for (int id : new int[] {R.id.vCancel, R.id.vGoSetting}) {
            ViewGroup button = decor.findViewById(id);
            TextView label = (TextView) button.getChildAt(0);
            int[] at = new int[2];
            button.getLocationInWindow(at);
            // Each button must lie inside the window and its label inside the button, on a single
            // line.
            assertTrue(at[0] >= 0 && at[0] + button.getWidth() <= decor.getWidth() && label.getRight() <= button.getWidth());
            assertEquals(1, label.getLineCount());
        }
    }

    @Test
    public void developerScreenOpensTheAdTestSuite() {
        // The counter is read first, so the check holds however many launches earlier tests made.
        int launches = IronSource.testSuiteLaunches;
        open(DeveloperActivity.class, null).findViewById(R.id.btnTestSuite).performClick();
        assertEquals(launches + 1, IronSource.testSuiteLaunches);
    }

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible; idling the
     * main looper afterwards runs what those steps posted. A null intent becomes an explicit
     * Intent for type.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), type);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Runs only the main-looper tasks due now; delayed tasks stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so a pending fragment transaction commits, then fails unless the fragment's
     * dialog is showing; an unknown tag gives null and the requireDialog call throws.
     */
    private static DialogFragment shown(FragmentActivity activity, String tag) {
        idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(fragment.requireDialog().isShowing());
        return fragment;
    }

    /**
     * Asserts the newest recorded event's name and returns its params, so it must follow right
     * after the action that logs; with no events the index of -1 throws.
     */
    private Bundle lastEvent(String name) {
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(app).events;
        FirebaseAnalytics.Event last = events.get(events.size() - 1);
        assertEquals(name, last.name);
        return last.params;
    }
}
