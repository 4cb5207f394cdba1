/*
 * Builds the premium screen. The subscribe and back buttons get type-6 click listeners that
 * receive this fragment, and the plan list gets one radio button per plan from the activity's
 * PremiumViewModel. Tapping a button stores its plan in selectedPlan, which the buttons' listeners
 * can read. On the first pass the first plan is preselected.
 */
package premium;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.LazyKt;

import app.clicks.ScreenClickListener;
import app.clicks.ScreenSecondaryClickListener;
import billing.PremiumPlan;
import ixvelio.apq.removf.R;
import kotlin.Lazy;
import subscription.PremiumViewModel;

/** The plans list with subscribe and back; the selected plan starts as the first one. */
public final class PremiumFragment extends Fragment {
    public PremiumPlan selectedPlan;
    /**
     * The view model belongs to the host activity, so other screens of that activity share it. It
     * is fetched on first use, after the fragment is attached, because requireActivity would throw
     * before that.
     */
    public final Lazy<PremiumViewModel> viewModelLazy =
            LazyKt.lazy(() -> new ViewModelProvider(requireActivity()).get(PremiumViewModel.class));

    public PremiumFragment() {
        super(R.layout.fragment_premium);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.btnSubscribe).setOnClickListener(new ScreenClickListener(this, 6));
        view.findViewById(R.id.btnBack).setOnClickListener(new ScreenSecondaryClickListener(this, 6));
        RadioGroup plansGroup = view.findViewById(R.id.plansGroup);
        // Buttons are added in the order of getPlans(), so the first plan in the list is the one
        // selected by default.
        for (PremiumPlan plan : viewModelLazy.getValue().getPlans()) {
            RadioButton button = new RadioButton(requireContext());
            // The label is the plan's title string, two spaces, then its price.
            button.setText(getString(plan.titleRes) + "  " + plan.price);
            // The RadioGroup unchecks the other buttons, and this listener keeps selectedPlan in
            // line with the button that was tapped.
            button.setOnClickListener(v -> selectedPlan = plan);
            plansGroup.addView(button, new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // selectedPlan is null only until the first button is added, so only the first plan is
            // checked and stored.
            if (selectedPlan == null) {
                selectedPlan = plan;
                button.setChecked(true);
            }
        }
    }
}
