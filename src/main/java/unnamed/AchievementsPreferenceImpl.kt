/*
 * Keeps, in key-value storage, the count of days on which the water goal was reached, the
 * achievement built from that count, and per-day flags for gift notifications. initAsync recounts
 * goal days from the water history at most once per day number, while newDayWithGoal and
 * cancelDayWithGoal raise or lower the count as single days change. advanceToDay only moves the
 * count forward. When the achievement level rank rises, it records the unlock time and, for sale
 * levels, stores a sale window and adds a discount. Updates to the count go through this
 * instance's monitor.
 */
package unnamed

import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AchievementsPreferenceImpl(
    private val localStorage: Dependency,
    private val dispatchers: DispatchersProvider,
    private val waterDb: DataStore,
    private val discountRepository: DiscountRepository
) : Achievements {

    private lateinit var achievementInfoCurrentDay: Achievement
    private var pendingDay = 0

    override fun initAsync(currentDay: Int) {
        // Built synchronously from the stored count, so getCurrentDayInfo has a value before the
        // background recount finishes.
        achievementInfoCurrentDay = buildDayInfo(localStorage.getInt("days_with_goal", 0))

        CoroutineScope(dispatchers.io()).launch {
            val lastCalculationDay = localStorage.getInt("last_calculation_day", 0)
            var recalculateDay = currentDay

            // last_calculation_day is written before the recount starts, so each day number
            // triggers at most one recount.
            if (recalculateDay == lastCalculationDay) return@launch

            localStorage.putInt("last_calculation_day", recalculateDay)

            var totalDays = 0
            val firstDay = waterDb.earliestDay()
            val calendar = DayCounter.INSTANCE.calendarOf(recalculateDay)
            var currentDay = recalculateDay
            // Walks backward one calendar day at a time until the earliest stored day, passing
            // each new running total to advanceToDay. Totals not above the current count are
            // ignored there, so a recount never lowers the stored value.
            while (currentDay != firstDay) {
                val logs = waterDb.getWaterLevel(currentDay)
                if (logs.isGoalReached()) {
                    totalDays++
                    advanceToDay(totalDays)
                    // pendingDay keeps the latest goal day seen during the walk.
                    if (pendingDay < currentDay) {
                        pendingDay = currentDay
                    }
                }
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                currentDay = DayCounter.INSTANCE.fromCalendar(calendar)
            }
        }
    }

    override fun hasRecentUnlock(): Boolean {
        val unlockTime = localStorage.getLong("achievements_unlocked", 0)
        val diff = System.currentTimeMillis() - unlockTime
        val day = 24 * 60 * 60 * 1000
        // An unlock counts as recent for 24 hours (86,400,000 ms); 0 means no unlock is recorded.
        val recentUnlock = unlockTime != 0L && diff < day
        return recentUnlock
    }

    override fun getCurrentDayInfo(): Achievement {
        if (!::achievementInfoCurrentDay.isInitialized) {
            achievementInfoCurrentDay = buildDayInfo(
                localStorage.getInt(
                    "days_with_goal",
                    0
                )
            )
        }
        return achievementInfoCurrentDay
    }

    override fun buildDayInfo(day: Int): Achievement {
        // Sale bounds come from storage and read as 0 when no sale was ever started.
        val saleStartTime = localStorage.getLong("achievements_sale_start_time", 0)
        val saleEndTime = localStorage.getLong("achievements_sale_end_time", 0)

        return Achievement(
            day,
            saleStartTime,
            saleEndTime
        )
    }

    override fun cancelDayWithGoal(date: Int) {
        pendingDay = date
        CoroutineScope(dispatchers.io()).launch {
            // Same monitor as the @Synchronized advanceToDay, so this decrement cannot interleave
            // with an increment.
            synchronized(this@AchievementsPreferenceImpl) {
                val countDays = localStorage.getInt("days_with_goal", 0).dec()
                localStorage.putInt("days_with_goal", countDays)
                achievementInfoCurrentDay = buildDayInfo(countDays)
            }
        }
    }

    override fun newDayWithGoal(date: Int) {
        pendingDay = date
        CoroutineScope(dispatchers.io()).launch {
            synchronized(this@AchievementsPreferenceImpl) {
                // advanceToDay compares against this freshly built info; the nested call re-enters
                // the monitor this block already holds.
                achievementInfoCurrentDay = buildDayInfo(localStorage.getInt("days_with_goal", 0))
                val countDays = localStorage.getInt("days_with_goal", 0).inc()
                advanceToDay(countDays)
            }
        }
    }

    @Synchronized
    fun advanceToDay(day: Int): Boolean {
        // Only higher counts pass, so repeated or lower counts, such as those from the backward
        // recount, change nothing.
        if (day <= achievementInfoCurrentDay.day) return false

        localStorage.putInt("days_with_goal", day)

        val newInfo = buildDayInfo(day)

        if (newInfo.level.rank > achievementInfoCurrentDay.level.rank) {
            localStorage.putLong("achievements_unlocked", System.currentTimeMillis())
            if (newInfo.isSale) {
                localStorage.putLong("achievements_sale_start_time", System.currentTimeMillis())
                localStorage.putLong("achievements_sale_end_time",
                    System.currentTimeMillis() + newInfo.saleDuration)
                DiscountType.fromLevel(newInfo.level).let {
                    if (it != DiscountType.NONE) {
                        val now = System.currentTimeMillis()
                        val endTime =
                            if (it.durationHours == 0) 0L else now + it.durationHours * (60 * 60 * 1000L)
                        val discount = Discount()
                        discount.event = it
                        discount.timeStart = now
                        discount.timeEnd = endTime
                        discount.isShowIcon = true
                        //За ачивку
                        discountRepository.addDiscount(discount)
                    }
                }
            }
        }

        achievementInfoCurrentDay = newInfo
        return false
    }

    /**
     * Each gift flag stores the day number it was set for, so its check holds only on that same
     * day and turns false once the day changes; an unset flag reads 0.
     */
    override fun setFirstGiftShownInDay(day: Int) {
        localStorage.putInt("shown_gift_notification_first_in_day", day)
    }

    override fun wasGift70ShownInDay(day: Int): Boolean {
        return localStorage.getInt("shown_gift_notification_70_in_day", 0) == day
    }

    override fun setGift30ShownInDay(day: Int) {
        localStorage.putInt("shown_gift_notification_30_in_day", day)
    }

    override fun setGift70ShownInDay(day: Int) {
        localStorage.putInt("shown_gift_notification_70_in_day", day)
    }

    override fun wasGift30ShownInDay(day: Int): Boolean {
        return localStorage.getInt("shown_gift_notification_30_in_day", 0) == day
    }

    override fun wasFirstGiftShownInDay(day: Int): Boolean {
        return localStorage.getInt("shown_gift_notification_first_in_day", 0) == day
    }

    override fun clearUnlock() {
        localStorage.putLong("achievements_unlocked", 0)
    }
}
