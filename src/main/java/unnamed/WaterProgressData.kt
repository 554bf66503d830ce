package unnamed

/**
 * What the water progress bar shows, in one unit: the goal (total), plain water, water in other
 * drinks (bottle), the part of drinks that is not water (remaining), and a scale factor.
 */
data class WaterProgressData(
    val total: Float,
    val water: Float,
    val bottle: Float,
    val remaining: Float,
    val scale: Float = 1f
)
