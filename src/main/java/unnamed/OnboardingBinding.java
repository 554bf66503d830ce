/*
 * Wraps the onboarding layout's FrameLayout root and the ViewPager2 that holds its pages: inflate
 * builds the layout, and bind finds the pager or throws with its id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velbetra.drinkwater.R;

/**
 * View binding of the onboarding layout (OnboardingFragment): the pager of its pages.
 */
public final class OnboardingBinding implements ViewBinding {

    public final FrameLayout root;
    public final ViewPager2 pager;

    public OnboardingBinding(FrameLayout root, ViewPager2 pager) {
        this.root = root;
        this.pager = pager;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflated unattached so that the layout root comes back for bind; parent must be non-null if
     * attachToParent is true.
     */
    public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardingBinding bind(View rootView) {
        int id;
        // There is only one lookup here. A missing pager breaks to the throw; otherwise the root
        // is cast to FrameLayout and returned in the binding.
        missingId: {
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            return new OnboardingBinding((FrameLayout) rootView, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
