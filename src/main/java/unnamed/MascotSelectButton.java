package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The select button of a mascot tile: shown as active (filled) for the chosen mascot.
 */
public class MascotSelectButton extends TextView {
    public MascotSelectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActive(boolean active) {
        setSelected(active);
        // The active button is drawn at 60% opacity and the others fully opaque. The selected
        // state drives any state-list drawable on it.
        setAlpha(active ? 0.6f : 1f);
    }
}
