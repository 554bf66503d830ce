/*
 * Inflates or wraps a settings-item layout and finds its fourteen child views, passing them by
 * array position to the constructor, which casts each to its field's type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;

/**
 * Holds the views of R.layout.preference_item, one settings item (PreferenceItemView).
 */
public final class PreferenceItemBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final ImageView arrow;
    public final View bgFull;
    public final View bgTop;
    public final CheckBox checkbox;
    public final LinearLayout childrenContainer;
    public final View colorBackground;
    public final LinearLayout content;
    public final TextView desc;
    public final ImageView icon;
    public final ImageView imageBottomRight;
    public final FrameLayout itemLayout;
    public final ImageView lockIcon;
    public final RadioButton radioButton;
    public final TextView title;

    /**
     * Indices match the ids array in bind: for example views[10] is item_layout, cast to
     * FrameLayout, and views[13] is title.
     */
    private PreferenceItemBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.arrow = (ImageView) views[0];
        // The View casts change nothing; bgFull, bgTop and colorBackground are typed only as View.
        this.bgFull = (View) views[1];
        this.bgTop = (View) views[2];
        this.checkbox = (CheckBox) views[3];
        this.childrenContainer = (LinearLayout) views[4];
        this.colorBackground = (View) views[5];
        this.content = (LinearLayout) views[6];
        this.desc = (TextView) views[7];
        this.icon = (ImageView) views[8];
        this.imageBottomRight = (ImageView) views[9];
        this.itemLayout = (FrameLayout) views[10];
        this.lockIcon = (ImageView) views[11];
        this.radioButton = (RadioButton) views[12];
        this.title = (TextView) views[13];
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PreferenceItemBinding inflate(LayoutInflater inflater) {
        // With no parent the root is inflated without parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    public static PreferenceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.preference_item, parent, false);
        // attachToParent with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the name of the first required view that is absent. */
    public static PreferenceItemBinding bind(View rootView) {
        // This order fixes each view's index, so adding or moving an id shifts every later cast in
        // the constructor, which then fails with ClassCastException or binds the wrong view.
        int[] ids = {
                R.id.arrow,
                R.id.bg_full,
                R.id.bg_top,
                R.id.checkbox,
                R.id.children_container,
                R.id.color_background,
                R.id.content,
                R.id.desc,
                R.id.icon,
                R.id.image_bottom_right,
                R.id.item_layout,
                R.id.lock_icon,
                R.id.radio_button,
                R.id.title
        };
        View[] views = new View[ids.length];
        for (int n = 0; n < ids.length; n++) {
            // findChildViewById searches the root's descendants; the first null throws at once,
            // naming that id's resource, so the error reports only one missing view even when
            // several are absent.
            views[n] = ViewBindings.findChildViewById(rootView, ids[n]);
            if (views[n] == null) {
                String missingId = rootView.getResources().getResourceName(ids[n]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root must itself be a LinearLayout or this cast fails.
        return new PreferenceItemBinding((LinearLayout) rootView, views);
    }
}
