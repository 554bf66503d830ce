/*
 * Gives typed access to the three plan rows of the subscription selector layout: each row's
 * container with its duration, period and price texts, plus the second row's label. inflate
 * creates the view tree, and bind looks up all thirteen required children by id in a fixed order.
 * The binding is built only when every child is found; otherwise bind throws with the name of the
 * first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;
import com.velbetra.subscription.ui.view.SubscriptionSelectorView;
import com.velbetra.subscription.ui.view.reviews.large.ReviewsLargeView;

/**
 * Binding for R.layout.subscription_selector: the three plans of SubscriptionSelectorView.
 */
public final class SubscriptionSelectorBinding implements ViewBinding {

    public final LinearLayout rootView;

    /**
     * Rows are named first, second and third; each duration, period and price field below belongs
     * to the row with the same suffix.
     */
    public final LinearLayout itemFirst;

    public final LinearLayout itemSecond;

    public final LinearLayout itemThird;

    public final TextView durationFirst;

    public final TextView periodFirst;

    public final TextView priceFirst;

    public final TextView durationSecond;

    public final TextView periodSecond;

    public final TextView priceSecond;

    public final TextView durationThird;

    public final TextView periodThird;

    public final TextView priceThird;

    /**
     * Only the second row has a label view; the first and third rows have none in this binding.
     */
    public final TextView labelSecond;

    /**
     * The constructor is public and does no checks; views coming from bind are non-null, but views
     * passed in directly are not checked.
     */
    public SubscriptionSelectorBinding(final LinearLayout rootView, final LinearLayout itemFirst, final LinearLayout itemSecond, final LinearLayout itemThird, final TextView durationFirst, final TextView periodFirst, final TextView priceFirst, final TextView durationSecond, final TextView periodSecond, final TextView priceSecond, final TextView durationThird, final TextView periodThird, final TextView priceThird, final TextView labelSecond) {
        this.rootView = rootView;
        this.itemFirst = itemFirst;
        this.itemSecond = itemSecond;
        this.itemThird = itemThird;
        this.durationFirst = durationFirst;
        this.periodFirst = periodFirst;
        this.priceFirst = priceFirst;
        this.durationSecond = durationSecond;
        this.periodSecond = periodSecond;
        this.priceSecond = priceSecond;
        this.durationThird = durationThird;
        this.periodThird = periodThird;
        this.priceThird = priceThird;
        this.labelSecond = labelSecond;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SubscriptionSelectorBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SubscriptionSelectorBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is always the layout's root; when
        // attachToParent is true it is added afterwards, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.subscription_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SubscriptionSelectorBinding bind(final View rootView) {
        // Rewritten before every lookup and read after the block only if a lookup failed, so it
        // names the view that was not found.
        int id;
        // Any break missingId leaves this labeled block at once, skipping the remaining lookups
        // and the return, so control falls to the throw.
        missingId: {
            id = R.id.item_first;
            final LinearLayout itemFirst = ViewBindings.findChildViewById(rootView, id);
            if (itemFirst == null) {
                break missingId;
            }
            id = R.id.item_second;
            final LinearLayout itemSecond = ViewBindings.findChildViewById(rootView, id);
            if (itemSecond == null) {
                break missingId;
            }
            id = R.id.item_third;
            final LinearLayout itemThird = ViewBindings.findChildViewById(rootView, id);
            if (itemThird == null) {
                break missingId;
            }
            // Texts are looked up row by row, in the order duration, period, then price, for the
            // first, second and third rows; when several views are absent, this order decides
            // which one the exception names.
            id = R.id.duration_first;
            final TextView durationFirst = ViewBindings.findChildViewById(rootView, id);
            if (durationFirst == null) {
                break missingId;
            }
            id = R.id.period_first;
            final TextView periodFirst = ViewBindings.findChildViewById(rootView, id);
            if (periodFirst == null) {
                break missingId;
            }
            id = R.id.price_first;
            final TextView priceFirst = ViewBindings.findChildViewById(rootView, id);
            if (priceFirst == null) {
                break missingId;
            }
            id = R.id.duration_second;
            final TextView durationSecond = ViewBindings.findChildViewById(rootView, id);
            if (durationSecond == null) {
                break missingId;
            }
            id = R.id.period_second;
            final TextView periodSecond = ViewBindings.findChildViewById(rootView, id);
            if (periodSecond == null) {
                break missingId;
            }
            id = R.id.price_second;
            final TextView priceSecond = ViewBindings.findChildViewById(rootView, id);
            if (priceSecond == null) {
                break missingId;
            }
            id = R.id.duration_third;
            final TextView durationThird = ViewBindings.findChildViewById(rootView, id);
            if (durationThird == null) {
                break missingId;
            }
            id = R.id.period_third;
            final TextView periodThird = ViewBindings.findChildViewById(rootView, id);
            if (periodThird == null) {
                break missingId;
            }
            id = R.id.price_third;
            final TextView priceThird = ViewBindings.findChildViewById(rootView, id);
            if (priceThird == null) {
                break missingId;
            }
            id = R.id.label_second;
            final TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
            if (labelSecond == null) {
                break missingId;
            }
            // Reached only when all thirteen lookups succeed; the root must be a LinearLayout, or
            // the cast throws ClassCastException.
            return new SubscriptionSelectorBinding((LinearLayout) rootView, itemFirst, itemSecond, itemThird, durationFirst, periodFirst, priceFirst, durationSecond, periodSecond, priceSecond, durationThird, periodThird, priceThird, labelSecond);
        }
        // For example, if both durationSecond and labelSecond are absent, the lookups stop at
        // R.id.duration_second, and that resource name is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
