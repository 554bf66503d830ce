/*
 * Splits a complication's bounds into icon, image, text and title rectangles, choosing between a
 * side-by-side layout and a text-only fallback. Each bounds method fills the caller's Rect with
 * getBounds, tests those full bounds with isFallback, then narrows the Rect in place with
 * LayoutUtils helpers or empties it. Text and title alignment follow the same fallback test.
 */
package unnamed;

import android.graphics.Rect;
import android.support.wearable.complications.ComplicationData;
import android.text.Layout;

public class ComplicationTextDrawer extends LayoutHelper {
    /**
     * Scratch rectangle reused by getTextAlignment, so alignment queries do not allocate.
     */
    public final Rect bounds = new Rect();

    public ComplicationTextDrawer() {
    }

    @Override
    public int getTextGravity() {
        // The text gravity depends on whether k() is present, because only then does
        // getTitleBounds give the title a share of the space.
        return getComplicationData().k() == null ? 16 : 80;
    }

    // Only text is drawn when there is no image or the bounds are not wide enough.
    public final boolean isFallback(Rect bounds) {
        ComplicationData data = getComplicationData();
        return ((data.g() == null) && (data.v() == null))
                || !LayoutUtils.isWideRectangle(bounds);
    }

    @Override
    public void getIconBounds(Rect out) {
        ComplicationData data = getComplicationData();
        getBounds(out);
        // An icon is placed only when g() is set and v() is not. When v() is set, the side part
        // goes to the image instead.
        if ((data.g() != null) && (data.v() == null)
                && !isFallback(out)) {
            LayoutUtils.getImagePart(out, out);
        } else {
            out.setEmpty();
        }
    }

    @Override
    public void getImageBounds(Rect out) {
        ComplicationData data = getComplicationData();
        getBounds(out);
        if ((data.v() != null)
                && !isFallback(out)) {
            LayoutUtils.getImagePart(out, out);
        } else {
            out.setEmpty();
        }
    }

    @Override
    public Layout.Alignment getTitleAlignment() {
        return getTextAlignment();
    }

    @Override
    public Layout.Alignment getTextAlignment() {
        getBounds(bounds);
        if (isFallback(bounds)) {
            return Layout.Alignment.ALIGN_CENTER;
        } else {
            return Layout.Alignment.ALIGN_NORMAL;
        }
    }

    @Override
    public void getTextBounds(Rect out) {
        ComplicationData data = getComplicationData();
        getBounds(out);
        if (isFallback(out)) {
            if (data.k() != null) {
                LayoutUtils.getUpperPart(out, out);
            }
        } else {
            if (data.k() == null) {
                LayoutUtils.getTextPart(out, out);
            } else {
                // In the side-by-side layout, a title present means the text keeps only the upper
                // portion of the text part, so text and title stack.
                LayoutUtils.getTextPart(out, out);
                LayoutUtils.getUpperPart(out, out);
            }
        }
    }

    @Override
    public void getTitleBounds(Rect out) {
        ComplicationData data = getComplicationData();
        getBounds(out);
        if (data.k() == null) {
            out.setEmpty();
        } else {
            // The title takes the lower portion of the same area the text uses, matching
            // getTextBounds.
            if (isFallback(out)) {
                LayoutUtils.getLowerPart(out, out);
            } else {
                LayoutUtils.getTextPart(out, out);
                LayoutUtils.getLowerPart(out, out);
            }
        }
    }

    @Override
    public int getTitleGravity() {
        return 48;
    }
}
