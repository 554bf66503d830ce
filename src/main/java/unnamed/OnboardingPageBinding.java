/*
 * Gives an informational onboarding page typed access to its picture, title, subtitle and next
 * button under a ConstraintLayout root. inflate builds the layout and hands its root to bind. bind
 * looks up the four views by id in a fixed order and returns them together, or throws with the
 * name of the first view that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;

/**
 * View binding of one informational onboarding page (OnboardingPages): picture, title, text, next.
 */
public final class OnboardingPageBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView image;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Button nextButton;

    public OnboardingPageBinding(ConstraintLayout root, ImageView image, TextView titleText, TextView subtitleText, Button nextButton) {
        this.root = root;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nextButton = nextButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflation is unattached so that the returned view is the layout root. addView attaches it
     * afterwards when asked, which needs a non-null parent.
     */
    public static OnboardingPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboarding_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardingPageBinding bind(View rootView) {
        int id;
        // The lookup order is image, title, subtitle, then next. If, say, the title and the next
        // button are both absent, id stops at the title and only that id is reported. rootView is
        // cast to ConstraintLayout.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.text_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.text_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.button_next;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            return new OnboardingPageBinding((ConstraintLayout) rootView, image, titleText, subtitleText, nextButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
