/*
 * Feeds a ViewPager2 with two plain text pages built in code, one per entry of PAGE_TEXTS, and
 * forwards taps on them to an optional listener. The pager given at construction is read at tap
 * time to report its current page, so the adapter must serve that same pager.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.velbetra.drinkwater.R;

/**
 * The two pages of NotificationTypeView, one text per notification type; a tap on a page tells
 * the listener which type is shown.
 */
public final class NotificationTypeAdapter extends RecyclerView.Adapter<NotificationTypeAdapter.PageHolder> {
    /**
     * The array order sets page positions: getItemCount is its length, 2, and onBindViewHolder
     * reads the entry at the page's position.
     */
    public static final int[] PAGE_TEXTS = {R.string.notification_type_reminder, R.string.notification_type_buttons};

    public final ViewPager2 pager;
    public NotificationTypeListener listener;

    public NotificationTypeAdapter(ViewPager2 pager) {
        this.pager = pager;
    }

    public void setListener(NotificationTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        text.setGravity(Gravity.CENTER);
        text.setTextColor(0xFF212121);
        // The listener is told the pager's current item, not the holder's position, and the
        // listener field is read at tap time. A listener set later still gets taps; with none set,
        // the tap is ignored. A tap on the second page gives onTypeSelected(1).
        text.setOnClickListener(v -> {
            if (listener != null) listener.onTypeSelected(pager.getCurrentItem());
        });
        return new PageHolder(text);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        holder.text.setText(PAGE_TEXTS[position]);
    }

    @Override
    public int getItemCount() {
        return PAGE_TEXTS.length;
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public PageHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
