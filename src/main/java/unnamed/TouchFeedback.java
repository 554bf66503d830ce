package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback for a touched view: it shrinks a little while pressed and springs back on release.
 */
public final class TouchFeedback {
    private TouchFeedback() {
    }

    public static void apply(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                break;
            default:
                break;
        }
    }
}
