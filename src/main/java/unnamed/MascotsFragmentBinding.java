/*
 * Ties the five views that the Mascot tab's code needs to fields, found by id under a LinearLayout
 * root. inflate builds the layout and hands its root to bind. bind looks each view up in a fixed
 * order, then either returns the filled binding or throws with the name of the first id it could
 * not find. The fields are final and set once, so a binding stays tied to the view tree it was
 * made from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.velbetra.drinkwater.Components.UI.PageIndicators.CirclePageIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;

/**
 * Binding for R.layout.mascots_fragment: the Mascot tab, a pager of mascots with the count received and the current achievement.
 */
public final class MascotsFragmentBinding implements ViewBinding {

    /**
     * The layout's root, returned by getRoot. bind casts the given view to LinearLayout, so a root
     * of another type fails with ClassCastException.
     */
    public final LinearLayout rootView;

    public final TextView receivedCountText;

    public final ViewPager2 viewPager;

    public final CirclePageIndicator pageIndicator;

    public final TextView achievementTitle;

    public final LinearLayout helpButton;

    public MascotsFragmentBinding(final LinearLayout rootView, final TextView receivedCountText, final ViewPager2 viewPager, final CirclePageIndicator pageIndicator, final TextView achievementTitle, final LinearLayout helpButton) {
        this.rootView = rootView;
        this.receivedCountText = receivedCountText;
        this.viewPager = viewPager;
        this.pageIndicator = pageIndicator;
        this.achievementTitle = achievementTitle;
        this.helpButton = helpButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with attachToParent false makes the call return the layout's own root rather than
     * the parent, and bind needs that root. The root is then added by hand when asked, so parent
     * must be non-null when attachToParent is true.
     */
    public static MascotsFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.mascots_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MascotsFragmentBinding bind(final View rootView) {
        int id;
        // Each failed lookup breaks out of this block to the throw below and skips the return. id
        // still holds the id just tried, so the message names the first missing view. For example,
        // a layout without view_pager reports that id even if later views are also absent.
        missingId: {
            id = R.id.received_count_text;
            final TextView receivedCountText = ViewBindings.findChildViewById(rootView, id);
            if (receivedCountText == null) {
                break missingId;
            }
            id = R.id.view_pager;
            final ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.page_indicator;
            final CirclePageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }
            id = R.id.achievement_title;
            final TextView achievementTitle = ViewBindings.findChildViewById(rootView, id);
            if (achievementTitle == null) {
                break missingId;
            }
            id = R.id.help_button;
            final LinearLayout helpButton = ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) {
                break missingId;
            }
            return new MascotsFragmentBinding((LinearLayout) rootView, receivedCountText, viewPager, pageIndicator, achievementTitle, helpButton);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
