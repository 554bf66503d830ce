/*
 * Binds the single icon view of a nav bar button layout under a FrameLayout root: inflate builds
 * the layout and passes its root to bind, which throws at once if the icon is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;

/**
 * Binding for R.layout.view_nav_bar_button: a nav bar button's icon.
 */
public final class NavBarButtonBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageView icon;

    public NavBarButtonBinding(final FrameLayout rootView, final ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating without attaching keeps the returned view as the layout root, not the parent.
     * Attachment, if asked, follows through addView, so parent must then be non-null.
     */
    public static NavBarButtonBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.view_nav_bar_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView is cast to FrameLayout below, so it must be this layout's root.
     */
    public static NavBarButtonBinding bind(final View rootView) {
        final int id = R.id.icon;
        final ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new NavBarButtonBinding((FrameLayout) rootView, icon);
    }
}
