package com.velbetra.drinkwater.UI;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch feedback of the old app's buttons: a pressed view turns half transparent and comes back
 * when the touch ends or is discarded.
 */
public final class GhostViewEffect {

    private static final float PRESSED_ALPHA = 0.5f;

    private GhostViewEffect() {
    }

    public static void apply(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(PRESSED_ALPHA);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                discard(view);
                break;
        }
    }

    public static void discard(View view) {
        view.setAlpha(1f);
    }
}
