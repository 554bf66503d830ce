/*
 * Static helpers over MotionEvent: one tests the event's source bits, and the rest forward
 * directly to the matching MotionEvent methods.
 */
package unnamed;

import android.view.MotionEvent;

public final class MotionEventHelper {
    public static boolean isFromSource(MotionEvent motionEvent, int sourceId) {
        // True only when every bit of sourceId is set; for example source 0x1002 matches 0x1002
        // and 0x0002 but not 0x1003.
        return (motionEvent.getSource() & sourceId) == sourceId;
    }

    @Deprecated
    public static int getActionIndex(MotionEvent motionEvent) {
        return motionEvent.getActionIndex();
    }

    @Deprecated
    public static int getPointerId(MotionEvent motionEvent, int index) {
        return motionEvent.getPointerId(index);
    }

    @Deprecated
    public static float getX(MotionEvent motionEvent, int index) {
        return motionEvent.getX(index);
    }

    @Deprecated
    public static int findPointerIndex(MotionEvent motionEvent, int pointerId) {
        return motionEvent.findPointerIndex(pointerId);
    }
}
