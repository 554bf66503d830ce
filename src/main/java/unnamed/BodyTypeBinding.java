/*
 * Binds the three buttons of the onboarding_body_type layout to fields. inflate creates the layout
 * and hands it to bind, which looks up each button by id and throws on the first one that is
 * absent. The root must be a ConstraintLayout, because bind casts it.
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
 * View binding of the mascot-choice page (BodyTypeFragment).
 */
public final class BodyTypeBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final Button poringButton;
    public final Button poringPinkButton;
    public final Button continueButton;

    public BodyTypeBinding(ConstraintLayout root, Button poringButton, Button poringPinkButton, Button continueButton) {
        this.root = root;
        this.poringButton = poringButton;
        this.poringPinkButton = poringPinkButton;
        this.continueButton = continueButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static BodyTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets the parent supply layout params. The view
        // is added to the parent only when asked, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.onboarding_body_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BodyTypeBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id that
        // was not found. The error message below can therefore name that exact view.
        missingId: {
            id = R.id.button_poring;
            Button poringButton = ViewBindings.findChildViewById(rootView, id);
            if (poringButton == null) {
                break missingId;
            }
            id = R.id.button_poring_pink;
            Button poringPinkButton = ViewBindings.findChildViewById(rootView, id);
            if (poringPinkButton == null) {
                break missingId;
            }
            id = R.id.button_continue;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }
            return new BodyTypeBinding((ConstraintLayout) rootView, poringButton, poringPinkButton, continueButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
