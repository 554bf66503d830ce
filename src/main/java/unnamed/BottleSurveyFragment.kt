/*
 * Shows a two-button bottle survey screen. Creating its view logs the bottle_survey analytics
 * event and tells the survey view model the survey has started. Both buttons hand control back to
 * the main tab fragment to show its content, so the host activity must be MainTabActivity or the
 * cast throws.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velbetra.drinkwater._logic.Activity.MainTabActivity

class BottleSurveyFragment : BaseFragment() {

    private lateinit var binding: BottleSurveyBinding

    /**
     * Resolved from the service locator on first use, which happens inside onCreateView.
     */
    private val surveyViewModel by lazy { ServiceLocator.get(SurveyModule::class).surveyViewModel() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottleSurveyBinding.inflate(inflater, container, false)

        binding.apply {
            firstButton.setOnClickListener(::onFirstButtonClick)
            secondButton.setOnClickListener(::onSecondButtonClick)
        }

        ServiceLocator.get(AnalyticsComponent::class).tracker.logEvent("bottle_survey")
        surveyViewModel.startBottleSurvey()

        return binding.root
    }

    private fun onFirstButtonClick(v: View) {
        val activity = activity as MainTabActivity
        activity.mainTabFragment.showContentAsync(activity)
    }

    private fun onSecondButtonClick(v: View) {
        // Same action as the first button; nothing here records which button was chosen.
        val activity = activity as MainTabActivity
        activity.mainTabFragment.showContentAsync(activity)
    }
}
