package unnamed

/**
 * The figures the results of the day show under the columns (DayResultsFragment): the water,
 * water in drinks and not-water of the listed days added up, with their goals; null when no day
 * is listed.
 */
fun List<WaterLevel?>.calculateStats(): WaterLevel? =
    filterNotNull().reduceOrNull { sum, day ->
        WaterLevel(
            sum.dailyGoal.plus(day.dailyGoal),
            sum.water.plus(day.water),
            sum.waterInDrink.plus(day.waterInDrink),
            sum.notWater.plus(day.notWater),
            sum.day
        )
    }
