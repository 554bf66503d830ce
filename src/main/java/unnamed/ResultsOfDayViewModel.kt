package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal abstract class ResultsOfDayViewModel : ViewModel() {
    /**
     * Each dependency is resolved from the service locator on first use, not at construction.
     */
    protected val storage: WaterStorage by lazy(StorageProviderFactory)
    protected val dispatchers by lazy(DispatchersProviderFactory)
    protected val statisticsRepo by lazy(StatisticsRepoProvider)

    val statisticData: LiveData<StatisticStandartData?> = MutableLiveData()
    private var normFillRunning = false

    fun fillNorm() {
        // Guards against overlapping fills; the flag is cleared only when there was no first
        // entry, so a successful fill blocks later calls.
        if (normFillRunning) return
        normFillRunning = true
        viewModelScope.launch {
            val statData = statisticData.value
            val list = statData?.list
            val first = list?.firstOrNull()

            if (first != null) {
                withContext(dispatchers.io()) {
                    DrinkDatabase.getInstance().getDrink(DrinkType.GLASS.id)
                    // Saves an amount derived from the goal and the water already logged for the
                    // most recent day.
                    val amount = first.dailyGoal.withAmount(first.totalWater)
                    storage.saveRecord(DrinkType.GLASS.id, first.day, amount, amount, first.dailyGoal, DayUtils.toCalendar(first.day).timeInMillis, true)
                    // Reloads statistics after saving so the UI sees the new record.
                    refresh()
                }
            }
            if (first == null) {
                normFillRunning = false
            }
        }
    }

    abstract fun refresh()
}
