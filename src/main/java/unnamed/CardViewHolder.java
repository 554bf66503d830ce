/*
 * Wraps a CardItemView as a RecyclerView view holder and keeps a typed reference to it, so binding
 * code reaches the card without casting itemView.
 */
package unnamed;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class CardViewHolder extends RecyclerView.ViewHolder {
    public final CardItemView cardView;

    public CardViewHolder(CardItemView itemView) {
        super(itemView);
        cardView = itemView;
    }

    public static CardViewHolder create(Context context) {
        CardItemView item = new CardItemView(context);
        CardViewHolder holder = new CardViewHolder(item);
        // The layout params make the card fill its parent in both directions.
        item.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        return holder;
    }
}
