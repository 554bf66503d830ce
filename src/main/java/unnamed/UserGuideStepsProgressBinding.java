/*
 * Holds the seven step indicators of the progress layout. inflate creates the layout detached,
 * adds it to the parent on request, and passes the root to bind. bind looks the indicators up as
 * plain Views, so any view type in the layout fits, and the first one missing ends the search with
 * a NullPointerException naming its id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;

/**
 * Binding for R.layout.user_guide_steps_progress: the seven step indicators of
 * UserGuideStepsProgressView.
 */
public final class UserGuideStepsProgressBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final View step1;

    public final View step2;

    public final View step3;

    public final View step4;

    public final View step5;

    public final View step6;

    public final View step7;

    /**
     * Takes the views as given, with no null checks; only bind guarantees they are all present.
     */
    public UserGuideStepsProgressBinding(final LinearLayout rootView, final View step1, final View step2, final View step3, final View step4, final View step5, final View step6, final View step7) {
        this.rootView = rootView;
        this.step1 = step1;
        this.step2 = step2;
        this.step3 = step3;
        this.step4 = step4;
        this.step5 = step5;
        this.step6 = step6;
        this.step7 = step7;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated detached and added by hand, so a true attachToParent needs a non-null
     * parent.
     */
    public static UserGuideStepsProgressBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.user_guide_steps_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UserGuideStepsProgressBinding bind(final View rootView) {
        int id;
        // Lookups run from step1 to step7 and stop at the first gap: if step4 is absent, id is
        // left as R.id.step4, steps 5 to 7 are not searched, and the message names step4.
        missingId: {
            id = R.id.step1;
            final View step1 = ViewBindings.findChildViewById(rootView, id);
            if (step1 == null) {
                break missingId;
            }
            id = R.id.step2;
            final View step2 = ViewBindings.findChildViewById(rootView, id);
            if (step2 == null) {
                break missingId;
            }
            id = R.id.step3;
            final View step3 = ViewBindings.findChildViewById(rootView, id);
            if (step3 == null) {
                break missingId;
            }
            id = R.id.step4;
            final View step4 = ViewBindings.findChildViewById(rootView, id);
            if (step4 == null) {
                break missingId;
            }
            id = R.id.step5;
            final View step5 = ViewBindings.findChildViewById(rootView, id);
            if (step5 == null) {
                break missingId;
            }
            id = R.id.step6;
            final View step6 = ViewBindings.findChildViewById(rootView, id);
            if (step6 == null) {
                break missingId;
            }
            id = R.id.step7;
            final View step7 = ViewBindings.findChildViewById(rootView, id);
            if (step7 == null) {
                break missingId;
            }
            // The root is cast only after every step was found; a root that is not a LinearLayout
            // throws ClassCastException.
            return new UserGuideStepsProgressBinding((LinearLayout) rootView, step1, step2, step3, step4, step5, step6, step7);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
