package unnamed

/**
 * What the user guide's notification step shows: nothing chosen yet, or the drink picked with a
 * button of the guide's notification.
 */
sealed class UserGuideNotificationsState {
    object Initial : UserGuideNotificationsState()

    /**
     * As a data class, two selections of the same drink compare equal.
     */
    data class Selected(val drinkType: DrinkType) : UserGuideNotificationsState()
}
