/*
 * Watches the guide store for either of two notification guide buttons and turns the press into a
 * drink type. It then tells the user repository the guide is complete and publishes a Selected
 * state. All services are fetched lazily from ServiceLocator the first time they are used. The
 * observer added in init is removed by the filter's id in onCleared, which ties its lifetime to
 * the ViewModel.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class UserGuideNotificationsViewModel : ViewModel() {

    private val repository: UserRepository by lazy {
        ServiceLocator.get(UserRepository::class)
    }

    private val preferences by lazy {
        ServiceLocator.get(OnboardingComponent::class).preferences
    }

    private val guideRepository by lazy {
        ServiceLocator.get(GuideRepositoryProvider::class).getStore()
    }
    private val userService by lazy {
        ServiceLocator.get(UserServiceProvider::class).userService()
    }

    private val guideButtons = UserGuideReceiverFilter(
        listOf(
            NotificationGuideType.NotificationGuideButton1,
            NotificationGuideType.NotificationGuideButton2
        )
    )

    /**
     * Declared read-only, but created as a MutableStateFlow so that setState can cast it and write
     * to it.
     */
    private val uiState: StateFlow<UserGuideNotificationsState> =
        MutableStateFlow(UserGuideNotificationsState.Initial)

    fun getState(): StateFlow<UserGuideNotificationsState> = uiState

    fun setState(state: UserGuideNotificationsState) {
        (uiState as MutableStateFlow<UserGuideNotificationsState>).value = state
    }

    init {
        setState(UserGuideNotificationsState.Initial)
        guideRepository.addObserver(guideButtons) {
            when (it) {
                // Only Button2 maps to CUP; Button1, and anything else passed through the filter,
                // maps to GLASS.
                NotificationGuideType.NotificationGuideButton2 -> DrinkType.CUP
                else -> DrinkType.GLASS
            }.also { drinkType ->
                viewModelScope.launch {
                    // The Selected state is published only after onComplete returns inside the
                    // coroutine, so observers see it after completion has been recorded.
                    repository.onComplete()
                    setState(UserGuideNotificationsState.Selected(drinkType))
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Without this removal, the store would keep calling back into a cleared ViewModel whose
        // scope is already cancelled.
        guideRepository.removeObserver(guideButtons.id)
    }

    fun submitData(data: GuideData) {
        repository.onResult(data)
    }
}
