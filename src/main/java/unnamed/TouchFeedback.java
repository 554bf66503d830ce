package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback for tappable views: the view dims while a finger is on it.
 */
public final class TouchFeedback {
    public static final float PRESSED_ALPHA = 0.6f;

    private TouchFeedback() {
    }

    public static void apply(View view, MotionEvent event) {
        // Disabled views are never dimmed, so they never look pressed.
        if (!view.isEnabled()) return;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(PRESSED_ALPHA);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel restores full alpha too, or a touch taken over by a scroll would leave
                // the view dimmed.
                view.setAlpha(1f);
                break;
            default:
                break;
        }
    }

    /** The touch was discarded: the view is shown whole again. */
    public static void discard(View view) {
        view.setAlpha(1f);
    }
}
