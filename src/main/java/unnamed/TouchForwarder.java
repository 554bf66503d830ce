package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Passes a touch on to another view as its pressed state, so that view shows the press while
 * the touched one handles the click.
 */
public final class TouchForwarder {
    private TouchForwarder() {
    }

    public static void forward(View target, MotionEvent event) {
        // Moves leave the pressed state as it is. Cancel clears it, or the target would stay
        // pressed after a parent takes the touch.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                target.setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                target.setPressed(false);
                break;
            default:
                break;
        }
    }
}
