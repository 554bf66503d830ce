package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the statistics chart: when the oldest loaded day comes into view, it asks
 * the adapter for the days before it, until the log has no earlier day.
 */
public final class SnapScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final StatisticProgressListAdapter adapter;

    public SnapScrollListener(LinearLayoutManager layoutManager, StatisticProgressListAdapter adapter) {
        this.layoutManager = layoutManager;
        this.adapter = adapter;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Skips while a load runs or none is left, so reaching the same position does not start a
        // second load.
        if (adapter.isLoading() || adapter.isReachedEnd()) return;
        if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
            // Posted, because the adapter must not change inside the RecyclerView's scroll
            // callback.
            recyclerView.post(adapter::loadHistory);
        }
    }
}
