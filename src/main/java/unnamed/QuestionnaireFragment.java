/*
 * Onboarding screen where the user picks up to three reasons from six checkable items.
 * onCreateView inflates the binding and wires one shared toggle handler on every item plus a
 * handler on the Next button. The toggle handler keeps a running count of checked items to enforce
 * the limit. Pressing Next logs one selected category to analytics and then moves on. The binding
 * is dropped in onDestroyView, so view-dependent work returns early once the view is gone.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velbetra.ui_kit.view.QuestionnaireItemView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionnaireFragment extends BaseFragment {
    /**
     * The tracker is resolved through TrackerProvider on the first getTracker call, not at
     * construction.
     */
    public final Lazy trackerLazy = LazyKt.lazy(TrackerProvider.INSTANCE);
    public QuestionnaireBinding binding;
    /**
     * Count of checked items, kept in step only by onItemClicked; it is never recomputed from the
     * views.
     */
    public int selectedCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        QuestionnaireBinding viewBinding = QuestionnaireBinding.inflate(inflater, container, false);
        binding = viewBinding;

        viewBinding.buttonNext.setOnClickListener(v -> onNextClicked(this, v));

        updateSelectionCount();

        QuestionnaireItemView medical = viewBinding.itemMedical;
        Intrinsics.checkNotNullExpressionValue(medical, "itemMedical");
        setupItem(medical);

        QuestionnaireItemView metabolism = viewBinding.itemMetabolism;
        Intrinsics.checkNotNullExpressionValue(metabolism, "itemMetabolism");
        setupItem(metabolism);

        QuestionnaireItemView wellbeing = viewBinding.itemWellbeing;
        Intrinsics.checkNotNullExpressionValue(wellbeing, "itemWellbeing");
        setupItem(wellbeing);

        QuestionnaireItemView beauty = viewBinding.itemBeauty;
        Intrinsics.checkNotNullExpressionValue(beauty, "itemBeauty");
        setupItem(beauty);

        QuestionnaireItemView work = viewBinding.itemWork;
        Intrinsics.checkNotNullExpressionValue(work, "itemWork");
        setupItem(work);

        QuestionnaireItemView other = viewBinding.itemOther;
        Intrinsics.checkNotNullExpressionValue(other, "itemOther");
        setupItem(other);

        return viewBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding makes trackSelectedCategory a no-op until the view is created
        // again.
        binding = null;
    }

    public final AnalyticsLogger getTracker() {
        return (AnalyticsLogger) trackerLazy.getValue();
    }

    public final void updateSelectionCount() {
    }

    public final void setupItem(QuestionnaireItemView view) {
        // Every item shares onItemClicked; the item is captured so the handler toggles that item.
        view.setOnClickListener(v -> onItemClicked(this, view, v));
    }

    /**
     * Logs only the first checked item in a fixed order, even when several are checked: with
     * beauty and work checked, only "beauty" is sent. Returns null after the view is destroyed and
     * Unit otherwise.
     */
    public final Unit trackSelectedCategory() {
        QuestionnaireBinding current = binding;
        if (current != null) {
            if (current.itemMedical.isChecked()) {
                getTracker().logQuestionnaireOnboarding("medical");
            } else if (current.itemMetabolism.isChecked()) {
                getTracker().logQuestionnaireOnboarding("metabolism");
            } else if (current.itemWellbeing.isChecked()) {
                getTracker().logQuestionnaireOnboarding("improve_health");
            } else if (current.itemBeauty.isChecked()) {
                getTracker().logQuestionnaireOnboarding("beauty");
            } else if (current.itemWork.isChecked()) {
                getTracker().logQuestionnaireOnboarding("work");
            } else if (current.itemOther.isChecked()) {
                getTracker().logQuestionnaireOnboarding("other");
            }
            return Unit.INSTANCE;
        }
        return null;
    }

    // At most three items can be selected at once
    public static final void onItemClicked(QuestionnaireFragment fragment, QuestionnaireItemView view, View clicked) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(view, "$view");
        // The cap blocks only new selections; unchecking still works at the limit.
        if (fragment.selectedCount >= 3 && !view.isChecked()) {
            return;
        }
        // The count is adjusted from the state before the toggle: with count 3, clicking a checked
        // item drops the count to 2 and unchecks it.
        fragment.selectedCount += view.isChecked() ? -1 : 1;
        view.setChecked(!view.isChecked());
        fragment.updateSelectionCount();
    }

    public static final void onNextClicked(QuestionnaireFragment fragment, View clicked) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.trackSelectedCategory();
        fragment.openNextScreen();
    }
}
