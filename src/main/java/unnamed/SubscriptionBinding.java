/*
 * Gives typed access to the paywall layout's buttons, plan selector, reviews view and texts.
 * inflate creates the view tree and passes its root to bind, which looks up each of the eight
 * required children by id in a fixed order. Only when all eight are found does bind build the
 * binding; otherwise it throws, naming the first absent id. The binding keeps only the views, not
 * the inflater or parent.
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
 * Binding for R.layout.subscription: the paywall that SubscriptionScreen shows.
 */
public final class SubscriptionBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final Button actionButton;

    public final Button continueButton;

    public final SubscriptionSelectorView selectorView;

    public final ReviewsLargeView progressView;

    public final TextView laterLink;

    public final TextView textFreeTrialDays;

    public final Button fallbackButton;

    public final Button laterButton;

    /**
     * The constructor is public and does no checks; bind is the path that ensures none of the
     * views is null.
     */
    public SubscriptionBinding(final LinearLayout rootView, final Button actionButton, final Button continueButton, final SubscriptionSelectorView selectorView, final ReviewsLargeView progressView, final TextView laterLink, final TextView textFreeTrialDays, final Button fallbackButton, final Button laterButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.continueButton = continueButton;
        this.selectorView = selectorView;
        this.progressView = progressView;
        this.laterLink = laterLink;
        this.textFreeTrialDays = textFreeTrialDays;
        this.fallbackButton = fallbackButton;
        this.laterButton = laterButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SubscriptionBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SubscriptionBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout parameters; with
        // attachToParent true the root is added by hand, which needs a non-null parent (the
        // one-argument inflate passes null and false).
        final View root = inflater.inflate(R.layout.subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SubscriptionBinding bind(final View rootView) {
        // Holds the id being looked up; each step sets it before its lookup, so that when a lookup
        // fails, the throw after the block can name exactly that view.
        int id;
        // Labeled block: break missingId jumps past the return straight to the throw, skipping all
        // later lookups.
        missingId: {
            id = R.id.action_button;
            final Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.continue_button;
            final Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }
            id = R.id.selector_view;
            final SubscriptionSelectorView selectorView = ViewBindings.findChildViewById(rootView, id);
            if (selectorView == null) {
                break missingId;
            }
            id = R.id.progress_view;
            final ReviewsLargeView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            id = R.id.later_link;
            final TextView laterLink = ViewBindings.findChildViewById(rootView, id);
            if (laterLink == null) {
                break missingId;
            }
            id = R.id.text_free_trial_days;
            final TextView textFreeTrialDays = ViewBindings.findChildViewById(rootView, id);
            if (textFreeTrialDays == null) {
                break missingId;
            }
            id = R.id.fallback_button;
            final Button fallbackButton = ViewBindings.findChildViewById(rootView, id);
            if (fallbackButton == null) {
                break missingId;
            }
            id = R.id.later_button;
            final Button laterButton = ViewBindings.findChildViewById(rootView, id);
            if (laterButton == null) {
                break missingId;
            }
            // Reached only when all eight lookups found a view; the cast requires the layout's
            // root to be a LinearLayout.
            return new SubscriptionBinding((LinearLayout) rootView, actionButton, continueButton, selectorView, progressView, laterLink, textFreeTrialDays, fallbackButton, laterButton);
        }
        // getResourceName turns the int id into its resource name for the message; for example, if
        // laterLink is absent, id was last set to R.id.later_link, so that name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
