/*
 * Holds the four views that the onboarding day-time layout must contain: a circular progress bar,
 * the start and finish time labels and the notification button. inflate creates the layout and
 * hands it to bind. bind looks up each id in turn and builds the binding only when all are found;
 * otherwise it throws with the missing view's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;
import com.velbetra.ui_kit.view.circle_sale_timer.CircleProgressBar;

/**
 * View binding of the day-time page of onboarding (DayTimeFragment): wake and sleep times.
 */
public final class DayTimeBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final CircleProgressBar progressView;
    public final TextView startTimeText;
    public final TextView finishTimeText;
    public final Button allowNotificationsButton;

    public DayTimeBinding(ConstraintLayout root, CircleProgressBar progressView, TextView startTimeText, TextView finishTimeText, Button allowNotificationsButton) {
        this.root = root;
        this.progressView = progressView;
        this.startTimeText = startTimeText;
        this.finishTimeText = finishTimeText;
        this.allowNotificationsButton = allowNotificationsButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DayTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated without attaching. When attachToParent is set, the root is
        // added afterwards, so bind still receives the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.onboarding_day_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DayTimeBinding bind(View rootView) {
        int id;
        // Each lookup first stores its id. Breaking out of the block therefore leaves id naming
        // the first view not found, and no later lookups run.
        missingId: {
            id = R.id.progress_view;
            CircleProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            id = R.id.text_start_time;
            TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
            if (startTimeText == null) {
                break missingId;
            }
            id = R.id.text_finish_time;
            TextView finishTimeText = ViewBindings.findChildViewById(rootView, id);
            if (finishTimeText == null) {
                break missingId;
            }
            id = R.id.button_allow_notifications;
            Button allowNotificationsButton = ViewBindings.findChildViewById(rootView, id);
            if (allowNotificationsButton == null) {
                break missingId;
            }
            // Reaching this line means all four lookups succeeded. The root must be a
            // ConstraintLayout, or the cast throws.
            return new DayTimeBinding((ConstraintLayout) rootView, progressView, startTimeText, finishTimeText, allowNotificationsButton);
        }
        // The resource name includes package, type and entry name. A missing progress_view, for
        // example, ends the message with its full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
