package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Pages of the Mascot tab: one MascotStoreItemView per mascot, in the order of Mascot, bound to
 * the tab, which answers each page's state and taps.
 */
public class MascotPagerAdapter extends RecyclerView.Adapter<MascotPagerAdapter.Holder> {
    public final MascotPagerCallback callback;
    public final ViewPager2 pager;

    public MascotPagerAdapter(Fragment fragment, ViewPager2 pager) {
        // The fragment must implement MascotPagerCallback; otherwise construction fails with a
        // ClassCastException.
        this.callback = (MascotPagerCallback) fragment;
        this.pager = pager;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder gets one view, which onBindViewHolder rebinds to another mascot when it is
        // recycled.
        MascotStoreItemView view = new MascotStoreItemView(parent.getContext());
        // ViewPager2 needs pages that fill it.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Position indexes the same list that getItemCount sizes, so the pages follow Mascot's
        // declaration order.
        holder.view.bind(Mascot.Companion.getAll().get(position), callback);
    }

    @Override
    public int getItemCount() {
        return Mascot.Companion.getAll().size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final MascotStoreItemView view;

        public Holder(MascotStoreItemView view) {
            super(view);
            this.view = view;
        }
    }
}
