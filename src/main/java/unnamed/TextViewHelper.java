/*
 * Wraps a TextView and a helper built for it. The all-caps setting is read from XML attributes,
 * and filter, caps and transformation calls are forwarded to that helper.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewHelper {
    public final TextView view;
    public final nu inputFilterHelper;

    public TextViewHelper(TextView view) {
        this.view = view;
        this.inputFilterHelper = new nu(view, false);
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // All caps stays on unless the style sets wr0.u0.
        boolean allCaps = true;
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, wr0.g0, defStyleAttr, 0);
        try {
            if (a.hasValue(wr0.u0)) {
                allCaps = a.getBoolean(wr0.u0, true);
            }
        } finally {
            // The TypedArray is recycled in finally, even if reading fails, before the value is
            // applied.
            a.recycle();
        }
        applyAllCaps(allCaps);
    }

    public InputFilter[] getFilters(InputFilter[] filters) {
        return inputFilterHelper.a(filters);
    }

    public boolean isAllCaps() {
        return inputFilterHelper.b();
    }

    /**
     * setAllCaps and applyAllCaps call different helper methods, c and d.
     */
    public void setAllCaps(boolean allCaps) {
        inputFilterHelper.c(allCaps);
    }

    public void applyAllCaps(boolean allCaps) {
        inputFilterHelper.d(allCaps);
    }

    public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        return inputFilterHelper.e(transformationMethod);
    }
}
