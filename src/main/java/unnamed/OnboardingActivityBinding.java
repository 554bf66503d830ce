/*
 * Gives the activity onboarding page typed access to its activity radio group and continue button
 * under a ConstraintLayout root. inflate creates the layout, and bind looks both views up by id in
 * order. It returns a binding or throws with the name of the first view not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;

/**
 * View binding of the activity page of onboarding (ActivityFragment).
 */
public final class OnboardingActivityBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final RadioGroup activityGroup;
    public final Button continueButton;

    public OnboardingActivityBinding(ConstraintLayout root, RadioGroup activityGroup, Button continueButton) {
        this.root = root;
        this.activityGroup = activityGroup;
        this.continueButton = continueButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflation leaves the view unattached so that bind receives the layout root rather than
     * parent. When attachToParent is true the root is added afterwards, and parent must then be
     * non-null.
     */
    public static OnboardingActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboarding_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardingActivityBinding bind(View rootView) {
        int id;
        // Breaking out of this block skips the return and carries the failing id to the throw. The
        // root must be a ConstraintLayout for the cast.
        missingId: {
            id = R.id.activity_group;
            RadioGroup activityGroup = ViewBindings.findChildViewById(rootView, id);
            if (activityGroup == null) {
                break missingId;
            }
            id = R.id.button_continue;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }
            return new OnboardingActivityBinding((ConstraintLayout) rootView, activityGroup, continueButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
