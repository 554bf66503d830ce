/*
 * Base view model holding the published statistics and lazily obtained storage, dispatchers and
 * history repository; subclasses supply refresh to reload statisticData. fillNorm tops up the
 * first day of the published list to its daily goal by storing a glass entry on the IO dispatcher,
 * then asks for a reload.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal abstract class ResultsOfDayViewModel : ViewModel() {
    /**
     * Each provider lambda runs once per view model, on first access.
     */
    protected val storage: DataStore by lazy(StorageProviderFactory)
    protected val dispatchers by lazy(DispatchersProviderFactory)
    protected val statisticsRepo by lazy(StatisticsRepoProvider)

    val statisticData: LiveData<StatisticStandartData?> = MutableLiveData()
    private var normFillRunning = false

    fun fillNorm() {
        // Once set, the flag is cleared only when there was no first entry to fill.
        if (normFillRunning) return
        normFillRunning = true
        viewModelScope.launch {
            val statData = statisticData.value
            val list = statData?.list
            // In the standard subclass's list the first entry is the latest day requested, since
            // loadData fills it going backwards.
            val first = list?.firstOrNull()

            if (first != null) {
                withContext(dispatchers.IO) {
                    storage.drinks.getDrink(DrinkType.GLASS.id)
                    // Saves what the most recent day lacks of its goal, as a glass of water.
                    val amount = Capacity(first.dailyGoal.amount - first.totalWater.amount, UnitSystem.ML)
                    // E.g. a daily goal of 2000 and a total of 1500 stores 500 ML on that day.
                    storage.insert(first.day, DrinkType.GLASS.id, amount)
                    // Called from the IO context; the standard subclass's loadData launches in
                    // viewModelScope, so its reload still publishes on the main thread.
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
