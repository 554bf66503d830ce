package unnamed

/**
 * One column of the statistics chart (ProgressCloudView): its label, the day's goal, and the
 * three stacked amounts (start, middle, end) in one unit; isExpanded draws the goal line as a
 * band and animate moves the bars from their last values.
 */
data class ProgressCloudData(
    val label: String,
    val goal: Float,
    val start: Float,
    val middle: Float,
    val end: Float,
    val isExpanded: Boolean = false,
    val animate: Boolean = false
)
