/*
 * Loads the stored water levels for a run of days ending at a given day. It publishes them through
 * statisticData together with the earliest day from statisticsRepo. refresh reloads with the start
 * day and count of the last published data.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Calendar

internal class ResultsOfDayStandardViewModel : ResultsOfDayViewModel() {

    override fun refresh() {
        val statData = statisticData.value
        // Before anything has been published there is nothing to reload, so refresh does nothing.
        if (statData != null) {
            loadData(statData.startDay, statData.countDays)
        }
    }

    fun loadData(day: Int, count: Int) {
        viewModelScope.launch {
            val startDay = statisticsRepo.earliestDay()
            // Collects the water levels of `count` days, going backwards from `day`
            val list = withContext(dispatchers.IO) {
                val startCalendar = DayUtils.toCalendar(day)
                val list = ArrayList<WaterLevel?>(count)
                // Index 0 holds day itself and each next index one day earlier; e.g. count 3 gives
                // day, day minus 1 and day minus 2, and count 0 gives an empty list.
                for (i in count downTo 1) {
                    val currentDay = DayUtils.toDay(startCalendar)
                    val waterLevel = storage.getWaterLevel(currentDay)
                    list.add(waterLevel)
                    startCalendar.add(Calendar.DAY_OF_MONTH, -1)
                }
                list
            }
            (statisticData as MutableLiveData<StatisticStandartData?>).value =
                StatisticStandartData(list, day, count, startDay)
        }
    }
}
