/*
 * Binds one mascot tile's view tree. It exposes typed fields for the pictures, texts, select and
 * buy buttons, the ads area with its icon, text and progress, the achievement progress and the
 * timer. inflate creates the tree for the given parent and calls bind. bind checks all fourteen
 * child IDs in a fixed order and builds the binding only when every one is found. The first absent
 * ID is named in a NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;

/**
 * Binding for R.layout.mascot_store_item: one mascot tile of the Mascot tab.
 */
public final class MascotStoreItemBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final ImageView background;

    public final ImageView badgeImage;

    public final ImageView mascotImage;

    public final TextView nameText;

    public final TextView infoText;

    public final TextView secondaryText;

    public final ProgressBar achievementProgress;

    /**
     * Typed as MascotSelectButton, so the view at select_button must be that class or the
     * assignment in bind throws ClassCastException.
     */
    public final MascotSelectButton selectButton;

    public final TextView buyButton;

    /**
     * The ads area is a LinearLayout rather than a button view, so tap listeners are set on this
     * group.
     */
    public final LinearLayout adsButton;

    public final ImageView adsIcon;

    public final TextView adsText;

    public final ProgressBar adsProgress;

    public final TextView timerText;

    public MascotStoreItemBinding(final FrameLayout rootView, final ImageView background, final ImageView badgeImage, final ImageView mascotImage, final TextView nameText, final TextView infoText, final TextView secondaryText, final ProgressBar achievementProgress, final MascotSelectButton selectButton, final TextView buyButton, final LinearLayout adsButton, final ImageView adsIcon, final TextView adsText, final ProgressBar adsProgress, final TextView timerText) {
        this.rootView = rootView;
        this.background = background;
        this.badgeImage = badgeImage;
        this.mascotImage = mascotImage;
        this.nameText = nameText;
        this.infoText = infoText;
        this.secondaryText = secondaryText;
        this.achievementProgress = achievementProgress;
        this.selectButton = selectButton;
        this.buyButton = buyButton;
        this.adsButton = adsButton;
        this.adsIcon = adsIcon;
        this.adsText = adsText;
        this.adsProgress = adsProgress;
        this.timerText = timerText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * This three-argument form is the only inflate here. With attachToParent false the parent just
     * supplies layout params; true adds the root and needs a non-null parent.
     */
    public static MascotStoreItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.mascot_store_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MascotStoreItemBinding bind(final View rootView) {
        int id;
        // id tracks the view being looked up. Any break leaves it on the first missing ID, and the
        // block otherwise returns before the throw.
        missingId: {
            id = R.id.background;
            final ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }
            id = R.id.badge_image;
            final ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }
            id = R.id.mascot_image;
            final ImageView mascotImage = ViewBindings.findChildViewById(rootView, id);
            if (mascotImage == null) {
                break missingId;
            }
            id = R.id.name_text;
            final TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.info_text;
            final TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }
            id = R.id.secondary_text;
            final TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }
            id = R.id.achievement_progress;
            final ProgressBar achievementProgress = ViewBindings.findChildViewById(rootView, id);
            if (achievementProgress == null) {
                break missingId;
            }
            id = R.id.select_button;
            // The result is cast to MascotSelectButton on assignment, so a view of another type
            // fails here rather than at use.
            final MascotSelectButton selectButton = ViewBindings.findChildViewById(rootView, id);
            if (selectButton == null) {
                break missingId;
            }
            id = R.id.buy_button;
            final TextView buyButton = ViewBindings.findChildViewById(rootView, id);
            if (buyButton == null) {
                break missingId;
            }
            id = R.id.ads_button;
            final LinearLayout adsButton = ViewBindings.findChildViewById(rootView, id);
            if (adsButton == null) {
                break missingId;
            }
            id = R.id.ads_icon;
            final ImageView adsIcon = ViewBindings.findChildViewById(rootView, id);
            if (adsIcon == null) {
                break missingId;
            }
            id = R.id.ads_text;
            final TextView adsText = ViewBindings.findChildViewById(rootView, id);
            if (adsText == null) {
                break missingId;
            }
            id = R.id.ads_progress;
            final ProgressBar adsProgress = ViewBindings.findChildViewById(rootView, id);
            if (adsProgress == null) {
                break missingId;
            }
            id = R.id.timer_text;
            final TextView timerText = ViewBindings.findChildViewById(rootView, id);
            if (timerText == null) {
                break missingId;
            }
            // The tile's root must be a FrameLayout for this cast to succeed.
            return new MascotStoreItemBinding((FrameLayout) rootView, background, badgeImage, mascotImage, nameText, infoText, secondaryText, achievementProgress, selectButton, buyButton, adsButton, adsIcon, adsText, adsProgress, timerText);
        }
        // Turns the numeric ID into its resource name so the exception says which view is absent.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
