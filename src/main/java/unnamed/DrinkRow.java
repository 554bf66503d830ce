/*
 * Inflates one showcase row for a drink and fills in its image and name. The row holds its views,
 * an active flag and a click listener that callers set and read.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbetra.drinkwater.R;

/**
 * One drink of the showcase: its picture and name. An inactive (locked) row is dimmed; a tap
 * goes to the row's listener.
 */
public final class DrinkRow {
    public static final float INACTIVE_ALPHA = 0.4f;

    public interface RowClickListener {
        void onRowClick(DrinkRow row);
    }

    public final Drink drink;
    public final View view;
    public final ImageView image;
    public final TextView name;
    public boolean inactive = false;
    public RowClickListener clickListener;

    public DrinkRow(Activity activity, Drink drink) {
        this.drink = drink;
        // Inflated without a parent, so the root's layout attributes are left out and the view is
        // not attached.
        view = activity.getLayoutInflater().inflate(R.layout.drink_row, null);
        image = view.findViewById(R.id.drink_image);
        name = view.findViewById(R.id.drink_name);
        drink.showImage(image);
        drink.showName(name);
        // The listener is read on each tap, so one set after construction counts; with none, a tap
        // does nothing.
        view.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onRowClick(this);
        });
    }

    public void setInactive(boolean inactive) {
        this.inactive = inactive;
        // Only the picture is dimmed. The row stays clickable and the listener is still called, so
        // it can check isActive.
        image.setAlpha(inactive ? INACTIVE_ALPHA : 1f);
    }

    public boolean isActive() {
        return !inactive;
    }

    public void setClickListener(RowClickListener listener) {
        clickListener = listener;
    }

    public View getView() {
        return view;
    }

    public Drink getDrink() {
        return drink;
    }

    /** The drink's id in the drinks store. */
    public int getDrinkPosition() {
        return drink.getId();
    }
}
