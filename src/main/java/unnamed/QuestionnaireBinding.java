/*
 * Holds the views of the onboarding_questionnaire layout as typed fields, so callers do not search
 * by id. inflate builds the layout and passes its root to bind. bind looks up the six answer views
 * and the next button in a fixed order. It builds the binding only when all seven are found;
 * otherwise it throws, naming the first id it could not find. The root itself is cast to
 * ConstraintLayout, so the layout's top element must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;
import com.velbetra.ui_kit.view.QuestionnaireItemView;

/**
 * View binding of the onboarding questionnaire (QuestionnaireFragment): six answers and next.
 */
public final class QuestionnaireBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final QuestionnaireItemView itemMedical;
    public final QuestionnaireItemView itemMetabolism;
    public final QuestionnaireItemView itemWellbeing;
    public final QuestionnaireItemView itemBeauty;
    public final QuestionnaireItemView itemWork;
    public final QuestionnaireItemView itemOther;
    public final Button buttonNext;

    /**
     * Takes views that have already been found; bind is the path that checks that none is null, so
     * calling this directly skips that check.
     */
    public QuestionnaireBinding(ConstraintLayout root, QuestionnaireItemView itemMedical, QuestionnaireItemView itemMetabolism, QuestionnaireItemView itemWellbeing, QuestionnaireItemView itemBeauty, QuestionnaireItemView itemWork, QuestionnaireItemView itemOther, Button buttonNext) {
        this.root = root;
        this.itemMedical = itemMedical;
        this.itemMetabolism = itemMetabolism;
        this.itemWellbeing = itemWellbeing;
        this.itemBeauty = itemBeauty;
        this.itemWork = itemWork;
        this.itemOther = itemOther;
        this.buttonNext = buttonNext;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The layout is always inflated detached and then added by hand, because inflating with attach
     * set to true would return the parent instead of the layout's root, which bind needs. When
     * attachToParent is true, parent must be non-null or addView fails.
     */
    public static QuestionnaireBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboarding_questionnaire, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is declared outside the labeled block so that, after a break, it still holds the id whose
     * lookup just failed. Each lookup sets id before it searches, which keeps this true for all
     * seven.
     */
    public static QuestionnaireBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.item_medical;
            QuestionnaireItemView itemMedical = ViewBindings.findChildViewById(rootView, id);
            if (itemMedical == null) {
                break missingId;
            }
            id = R.id.item_metabolism;
            QuestionnaireItemView itemMetabolism = ViewBindings.findChildViewById(rootView, id);
            if (itemMetabolism == null) {
                break missingId;
            }
            id = R.id.item_wellbeing;
            QuestionnaireItemView itemWellbeing = ViewBindings.findChildViewById(rootView, id);
            if (itemWellbeing == null) {
                break missingId;
            }
            id = R.id.item_beauty;
            QuestionnaireItemView itemBeauty = ViewBindings.findChildViewById(rootView, id);
            if (itemBeauty == null) {
                break missingId;
            }
            id = R.id.item_work;
            QuestionnaireItemView itemWork = ViewBindings.findChildViewById(rootView, id);
            if (itemWork == null) {
                break missingId;
            }
            id = R.id.item_other;
            QuestionnaireItemView itemOther = ViewBindings.findChildViewById(rootView, id);
            if (itemOther == null) {
                break missingId;
            }
            id = R.id.button_next;
            Button buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeed; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new QuestionnaireBinding((ConstraintLayout) rootView, itemMedical, itemMetabolism, itemWellbeing, itemBeauty, itemWork, itemOther, buttonNext);
        }
        // Example: if item_beauty is absent, the first three lookups pass, id is set to
        // R.id.item_beauty, and the break lands here. The message then ends with that id's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
