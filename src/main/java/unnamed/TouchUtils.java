package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch feedback for the main screen's buttons: a pressed view shrinks a little and springs back
 * when the touch ends.
 */
public final class TouchUtils {
    private TouchUtils() {
    }

    public static void dispatchTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Shrinks to 95% over 100 ms. A new animate() call replaces the running one, so a
                // quick release springs back from the current size.
                view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.animate().scaleX(1f).scaleY(1f).setDuration(100);
                break;
            default:
                break;
        }
    }
}
