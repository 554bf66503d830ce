/*
 * Pages a user's daily water history into a RecyclerView, one ProgressCloudView per day, with the
 * newest day first. loadHistory walks backwards from today, or from the day before the last loaded
 * row, reading up to 11 days from the main store. It then appends them on the main thread through
 * addItems. Selection is kept as a position, and taps and new batches report positions to
 * itemClickListener. Store edits are re-read off the main thread, then swapped into the list by
 * day with replaceItem.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velbetra.drinkwater._logic.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

@SuppressLint("RecyclerView")
class StatisticProgressListAdapter(val itemClickListener: (Int) -> Int) :
    RecyclerView.Adapter<StatisticViewHolder>() {

    private val items: MutableList<WaterLevel> = mutableListOf()
    /**
     * Highest position bound so far; only rows past it animate, so scrolling back does not replay
     * animations.
     */
    private var maxBoundPos = -1
    private var selectedPos = -1
    private var reachedEnd = false
    private var loading = false
    private var initialLoaded = false

    override fun getItemCount(): Int = items.size

    private fun onItemClick(position: Int, view: View) {
        // set state as selected
        setSelectedPos(position)
        // call click listener
        itemClickListener(position)
    }

    fun removeWaterRecord(pos: Int) {
        // Captures the selected row's day, or -1, before the removal so that day can be re-read
        // and its row replaced afterwards.
        val beforeDay = getSelectedAmount()
        CoroutineScope(Dispatchers.Default).launch {
            App.getMainStore().remove(pos)
            val item: WaterLevel = App.getMainStore().getByDay(beforeDay)
            withContext(Dispatchers.Main) {
                replaceItem(item)
            }
        }
    }

    fun getSelectedAmount(): Int =
        if (selectedPos < 0) {
            -1
        } else {
            items[selectedPos].day
        }

    fun getLastItem(): WaterLevel? = items.lastOrNull()
    fun getSelectedItem(): WaterLevel? = items.getOrNull(selectedPos)

    fun isReachedEnd() = reachedEnd

    fun isLoading() = loading

    fun loadHistory() {
        loading = true

        val lastLoadedItem = getLastItem()
        val cal = if (lastLoadedItem != null) {
            // as we have some items, continue from the day before the last loaded one
            DayUtils.toCalendar(lastLoadedItem.day)
                .apply { add(Calendar.DAY_OF_MONTH, -1) }
        } else {
            // on first load, start from today
            Calendar.getInstance()
        }

        // load next 11 items
        val items = mutableListOf<WaterLevel>()
        // The first pass uses cal unchanged and later passes step back one day, giving up to 11
        // consecutive days. If earliestDay is three days before the start, days 0 to 3 are kept
        // and the loop stops at i = 4, so a partial batch is still appended.
        for (i in 0 until 11) {
            if (i != 0) {
                cal.add(Calendar.DAY_OF_MONTH, -1)
            }
            val millis = DayUtils.toDay(cal)

            // Days older than the store's earliest day end paging, and reachedEnd stays set until
            // reload.
            if (App.getMainStore().earliestDay() <= millis) {
                items.add(App.getMainStore().getByDay(millis))
            } else {
                reachedEnd = true
                loading = false
                break
            }
        }
        loading = false

        // build items; reload() runs on the IO executor, and the list may change on the main thread only
        CoroutineScope(Dispatchers.Main.immediate).launch { addItems(items) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatisticViewHolder {
        val progressView = ProgressCloudView(parent.context)
        return StatisticViewHolder(progressView)
    }

    /**
     * Row 0 is drawn expanded, and each position animates only on its first bind.
     */
    override fun onBindViewHolder(holder: StatisticViewHolder, position: Int) {
        val item = items[position]
        val unitType: UnitSystem = AppGraph.settings.getUnitSystem()
        holder.progressView.setProgress(
            ProgressCloudData(
                label = item.dateString,
                goal = item.dailyGoal.convert(unitType),
                start = item.water.convert(unitType),
                middle = item.waterInDrink.convert(unitType),
                end = item.notWater.convert(unitType),
                isExpanded = (position == 0),
                animate = (maxBoundPos < position)
            )
        )
        // set holder state
        holder.progressView.setSelectedItem(position == selectedPos)
        // listen to click
        holder.progressView.setOnClickListener(
            {
                // Uses the position captured at bind time.
                onItemClick(position, it)
            }
        )
        if (maxBoundPos < position) {
            maxBoundPos = position
        }
    }

    fun clearItems() {
        notifyItemRangeRemoved(0, items.size)
        items.clear()
        // With selection at -1, the next addItems selects and reports row 0 again; setSelectedPos
        // posts no notifications for -1.
        setSelectedPos(-1)
    }

    /**
     * Deselect existing item
     * Select new item
     */
    fun setSelectedPos(selectPos: Int) {
        val deselectPos = selectedPos
        selectedPos = selectPos
        // State always changes, but redraws are skipped for an empty list, a negative position, or
        // while loading.
        if (items.size != 0 && selectPos >= 0 && !loading) {
            CoroutineScope(Dispatchers.Main).launch {
                withContext(Dispatchers.Main) {
                    notifyItemChanged(selectPos)
                    notifyItemChanged(deselectPos)
                }
            }
        }
    }

    fun replaceItem(item: WaterLevel) {
        // Matching by day rather than position finds the row wherever it sits, and days not loaded
        // yet are ignored.
        val pos = items.indexOfFirst { it.day == item.day }
        if (pos >= 0) {
            items[pos] = item
            notifyItemChanged(pos)
        }
    }

    fun reload() {
        // Items are not cleared, so paging resumes from the last loaded day.
        reachedEnd = false
        loadHistory()
    }

    fun addItems(items: List<WaterLevel>) {
        val startPosition: Int = itemCount
        this.items += items
        notifyItemRangeInserted(startPosition, items.size)
        // With no selection, the batch selects row 0. Otherwise the listener fires only when the
        // selection falls among the new rows, excluding the last: with startPosition 11 and
        // itemCount 22, that means 11 to 20.
        if (selectedPos == -1) {
            itemClickListener(0)
            setSelectedPos(0)
        } else {
            if (selectedPos > startPosition - 1 &&
                selectedPos < itemCount - 1
            ) {
                itemClickListener(selectedPos)
            }
        }
        // Runs once per adapter, on the first non-empty batch, so on a first load position 0 is
        // reported twice.
        if (!initialLoaded && itemCount != 0) {
            initialLoaded = true
            itemClickListener(selectedPos)
        }
    }

    fun updateItemByDay(day: Int) {
        // Reads the day off the main thread and swaps its row on the main thread.
        CoroutineScope(Dispatchers.Default).launch {
            val item: WaterLevel = App.getMainStore().getByDay(day)
            withContext(Dispatchers.Main) {
                replaceItem(item)
            }
        }
    }

    fun refreshSelected() {
        // Redraws the selected row after outside changes, such as a unit switch.
        notifyItemChanged(selectedPos)
    }
}
