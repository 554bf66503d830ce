/*
 * Feeds a RecyclerView-based pager one page per entry of the given array. Each page binds the
 * title, reviewer name and text from string resources and shows the image only when its resource
 * is nonzero.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages of a review pager (ViewPager2): one item_review page per review, with its image when it
 * has one.
 */
public final class ReviewsAdapter<T extends ReviewItem> extends RecyclerView.Adapter<ReviewsAdapter.ViewHolder> {
    /**
     * Kept as given, not copied; getItemCount reads its length on each call.
     */
    private final T[] items;

    public ReviewsAdapter(T[] items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToParent false, since RecyclerView adds the item view itself.
        return new ViewHolder(ItemReviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = items[position];
        holder.binding.title.setText(item.getTitle());
        holder.binding.name.setText(item.getUserName());
        holder.binding.text.setText(item.getText());
        // Both branches set the visibility because holders are reused. Without the else branch, a
        // review without an image could show the image left over from an earlier review.
        if (item.getImage() != 0) {
            holder.binding.image.setImageResource(item.getImage());
            holder.binding.image.setVisibility(View.VISIBLE);
        } else {
            holder.binding.image.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemReviewBinding binding;

        public ViewHolder(ItemReviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
