/*
 * Shows a permission dialog with cancel and go-to-settings buttons that back presses and outside
 * taps cannot close. The view binding is built lazily and shared by onCreateView and
 * onViewCreated. onViewCreated attaches DismissClickListener to cancel and DispatchClickListener
 * to go-setting. The go-setting click runs onGoSettingClick, and every dismissal runs
 * onDismissListener from onDismiss.
 */
package app.clicks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;

import databinding.DialogPermissionBinding;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.apq.removf.R;

public final class PermissionDialogFragment extends androidx.fragment.app.DialogFragment {
  /**
   * Optional. The go-setting click runs it after the dialog has been dismissed, so it must be set
   * before the user can click.
   */
  public Function0<Unit> onGoSettingClick;
  /**
   * Optional. onDismiss runs it on every dismissal, including the one made by the go-setting
   * click.
   */
  public Function0<Unit> onDismissListener;
  public final Lazy binding;

  public PermissionDialogFragment() {
    // Inflates the dialog layout lazily and binds its required views
    final class PermissionBindingFactory extends Lambda<DialogPermissionBinding> implements Function0<DialogPermissionBinding> {
      public PermissionBindingFactory() {
        super(0);
      }

      @Override
      public final DialogPermissionBinding invoke() {
        // Inflated without a parent, so the layout is not attached to any container here.
        View rootView = PermissionDialogFragment.this.getLayoutInflater().inflate(R.layout.dialog_permission, null, false);
        // viewId always holds the id being checked, so the exception names the first missing view. The
        // image and text views are only checked to exist and are not kept in the binding.
        int viewId = R.id.imgPermission;
        if (ViewBindings.findChildViewById(rootView, R.id.imgPermission) != null) {
          viewId = R.id.tvPermission;
          if (ViewBindings.findChildViewById(rootView, R.id.tvPermission) != null) {
            viewId = R.id.vCancel;
            LinearLayout vCancel = ViewBindings.findChildViewById(rootView, R.id.vCancel);
            if (vCancel != null) {
              viewId = R.id.vGoSetting;
              LinearLayout vGoSetting = ViewBindings.findChildViewById(rootView, R.id.vGoSetting);
              if (vGoSetting != null) {
                // Only the root and the two button containers are kept; these are what
                // onCreateView and onViewCreated use.
                return new DialogPermissionBinding((ConstraintLayout) rootView, vCancel, vGoSetting);
              }
            }
          }
        }
        // Reached when any of the four views is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
      }
    }
    // The binding is created on the first getValue and then reused, so onCreateView and onViewCreated work on
    // the same view instances.
    this.binding = LazyKt.lazy(new PermissionBindingFactory());
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setStyle has to run here, before the dialog is created, for the centered dialog style to
    // apply.
    setStyle(STYLE_NORMAL, R.style.CenterDialog);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // The dialog already exists when onCreateView runs, so its window background can be set here.
    // The null checks skip this step if there is no dialog or window.
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
      }
    }
    // Back presses and outside taps do not close the dialog.
    setCancelable(false);
    ConstraintLayout root = ((DialogPermissionBinding) this.binding.getValue()).root;
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }

  @Override
  public final void onStart() {
    super.onStart();
    // As wide as the rating dialog: the screen width minus the margin on both sides.
    requireDialog().getWindow().setLayout(getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.margin_2) * 2, -2);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    Lazy bindingLazy = this.binding;
    ((DialogPermissionBinding) bindingLazy.getValue()).vCancel.setOnClickListener(new DismissClickListener(this, 0));
    ((DialogPermissionBinding) bindingLazy.getValue()).vGoSetting.setOnClickListener(new DispatchClickListener(this, 0));
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    Intrinsics.checkNotNullParameter(dialog, "dialog");
    // The superclass runs first, then the optional listener.
    super.onDismiss(dialog);
    Function0<Unit> dismissListener = this.onDismissListener;
    if (dismissListener != null) {
      dismissListener.invoke();
    }
  }
}
