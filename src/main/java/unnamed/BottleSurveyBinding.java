/*
 * Binds the two buttons of the bottle_survey layout. inflate creates the view and passes it to
 * bind, which finds both buttons by id in order and throws, naming the first one missing. The root
 * is cast to LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;

/**
 * Holds the views of R.layout.bottle_survey, the Main tab's bottle survey card.
 */
public final class BottleSurveyBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final Button firstButton;
    public final Button secondButton;

    /**
     * views must hold the found buttons in the order of the ids array in bind: index 0 is
     * first_button and index 1 is second_button.
     */
    private BottleSurveyBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.firstButton = (Button) views[0];
        this.secondButton = (Button) views[1];
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottleSurveyBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static BottleSurveyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottle_survey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the name of the first required view that is absent. */
    public static BottleSurveyBinding bind(View rootView) {
        int[] ids = {
                R.id.first_button, R.id.second_button
        };
        View[] views = new View[ids.length];
        // The loop stops at the first null, so only one absent view is reported even if a later
        // one is also missing.
        for (int n = 0; n < ids.length; n++) {
            views[n] = ViewBindings.findChildViewById(rootView, ids[n]);
            if (views[n] == null) {
                String missingId = rootView.getResources().getResourceName(ids[n]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new BottleSurveyBinding((LinearLayout) rootView, views);
    }
}
