/*
 * Binds the welcome page's layout. inflate builds it, optionally attaching it to parent, and bind
 * finds the start button, throwing with its resource name when the layout lacks it.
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

/**
 * View binding of the first onboarding page (IntroFragment).
 */
public final class IntroBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final Button startButton;

    public IntroBinding(ConstraintLayout root, Button startButton) {
        this.root = root;
        this.startButton = startButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static IntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.onboarding_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IntroBinding bind(View rootView) {
        // Holds the id being looked up, so the message after the labeled block names the view that
        // failed.
        int id;
        missingId: {
            id = R.id.button_start;
            Button startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }
            // Reached only when the button was found. The root must be a ConstraintLayout for this
            // cast to succeed.
            return new IntroBinding((ConstraintLayout) rootView, startButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
