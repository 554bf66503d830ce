/*
 * An end-icon behavior whose setup shows the icon given to the constructor and clears both the
 * click and long-click listeners, so tapping the icon does nothing.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public class ClearEndIconBehavior extends EndIconBehavior {
    public ClearEndIconBehavior(TextInputLayout endIconFrame, int endIcon) {
        super(endIconFrame, endIcon);
    }

    @Override
    public void setUp() {
        this.textInputLayout.setEndIconDrawable(endIcon);
        this.textInputLayout.setEndIconOnClickListener(null);
        this.textInputLayout.setEndIconOnLongClickListener(null);
    }
}
