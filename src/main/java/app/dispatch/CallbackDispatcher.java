package app.dispatch;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageActivityCallbacks;
import com.facebook.internal.instrument.errorreport.ErrorReportData;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

import j1.b1_2;
import j1.p0_2;

import l1.m_2;

import o1.f1_2;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import ixvelio.apq.removf.screen.home.HomeActivity;
import ixvelio.apq.removf.screen.home.service.model.HomeServiceUseCaseItem;
import ixvelio.apq.removf.screen.photoeditor.EditorActivity;
import ixvelio.apq.removf.screen.picker.ImagePickerActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serving many callback interfaces. The type field picks the branch in onActivityResult and invoke, and
 * target must be the object that branch casts to. A mismatched pair fails with ClassCastException.
 */
public final class CallbackDispatcher implements InputConnectionCompat.OnCommitContentListener, m_2.a_2, androidx.activity.result.ActivityResultCallback, com.facebook.internal.FeatureManager.Callback, ug.c_2, OnSuccessListener {

    public final int type;
    public final Object target;

    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object output) {
        String newService;
        // Any type other than 3, 8 or 9 falls through to the image picker branch below.
        switch (type) {
            case 3: {
                CropImageActivity activity = (CropImageActivity)target;
                Uri uri = (Uri)output;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CropImageActivityCallbacks.onPickImageResult(activity, uri);
                return;
            }

            case 8: {
                HomeActivity activity = (HomeActivity)target;
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult)output;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any result code other than RESULT_OK is ignored.
                if(result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if(data != null) {
                        // The deep link opens only when the result carries an intent holding a
                        // service item. If any of these is missing, nothing happens.
                        HomeServiceUseCaseItem item = (HomeServiceUseCaseItem)data.getParcelableExtra("KEY_SERVICE_USE_CASE_ID");
                        if(item != null) {
                            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(item.getDeepLink())));
                        }
                    }
                }
                return;
            }

            case 9: {
                EditorActivity activity = (EditorActivity)target;
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult)output;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if(result.getResultCode() == Activity.RESULT_OK) {
                    activity.saveImageToGallery();
                }
                return;
            }
        }

        ImagePickerActivity activity = (ImagePickerActivity)target;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult)output;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if(result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            // The extra_close flag (false when the extra is absent, null when there is no intent)
            // is compared with true. When it is true, the picker only finishes.
            if(!Intrinsics.areEqual(data == null ? null : Boolean.valueOf(data.getBooleanExtra("extra_close", false)), Boolean.TRUE)) {
                if(data == null) {
                    newService = null;
                }
                else {
                    newService = data.getStringExtra("EXTRA_NEW_SERVICE");
                }
                // A null or empty service name leaves the picker open.
                if(newService != null && newService.length() != 0) {
                    activity.openService(newService);
                    activity.finish();
                }
            }
            else {
                activity.finish();
            }
        }
    }

    @Override
    public final Object apply(Object input) {
        // Ignores its argument and always returns target.
        return this.target;
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat contentInfo, int flags, Bundle bundle) {
        View view = (View)this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean committed = true;
        // Only on API 25 and above, and only when bit 1 of the flags is set. If requestPermission()
        // throws, nothing is committed and false is returned.
        if(sdkInt >= 25 && (flags & 1) != 0) {
            try {
                contentInfo.requestPermission();
            }
            catch(Exception unused_ex) {
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo)contentInfo.unwrap();
            if(bundle == null) {
                bundle = new Bundle();
            }
            else {
                // Copies the caller's bundle so that adding the content info does not alter it.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }

        InputContentInfoCompat impl = contentInfo;
        ContentInfoCompat.Builder builder;
        ClipData.Item item = new ClipData.Item(impl.getContentUri());
        ClipData clipData = new ClipData(contentInfo.getDescription(), item);
        // The builder picks the API 31 or the older implementation itself; it is given the clip
        // and source value 2 (SOURCE_INPUT_METHOD).
        builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(impl.getLinkUri());
        builder.setExtras(bundle);
        // Reports success only when performReceiveContent leaves nothing unconsumed (null).
        if(ViewCompat.performReceiveContent(view, builder.build()) == null) {
            return committed;
        }
        return false;
    }

    @Override
    public final void onCompleted(boolean enabled) {
        String path = (String)this.target;
        // Does nothing when enabled is false. Any exception from building or writing the entry is
        // discarded, so this callback never throws.
        if(enabled) {
            try {
                ErrorReportData entry = new ErrorReportData(path);
                // Writes only when both the message and the timestamp are non-null.
                if(entry.isValid()) {
                    entry.save();
                }
            }
            catch(Exception unused_ex) {
                // ignored
            }
        }
    }

    @Override
    public final void invoke(Object listener) {
        // Type 1 forwards fields e and l of an f1_2. Every other type passes a b1_2 target to b.
        switch (this.type) {
            case 1: {
                f1_2 info = (f1_2)this.target;
                p0_2.c_2 events = (p0_2.c_2)listener;
                events.c0(info.e, info.l);
                return;
            }

            default: {
                b1_2 state = (b1_2)this.target;
                ((p0_2.c_2)listener).b(state);
                return;
            }
        }
    }

    @Override  // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        // Passes the task's Boolean result straight to RemoteConfigManager.a.
        RemoteConfigManager.a(((RemoteConfigManager)this.target), (Boolean)result);
    }
}
