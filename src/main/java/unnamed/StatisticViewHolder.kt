package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds one column of the statistics chart (StatisticProgressListAdapter).
 */
class StatisticViewHolder(val progressView: ProgressCloudView) : RecyclerView.ViewHolder(progressView)
