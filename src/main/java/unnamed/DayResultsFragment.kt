/*
 * Shows a day's drinking results: newInstance sets the day, inflates and wires the layout, shows
 * the loading overlay and, once laid out, asks the view model for as many days as fit in the stats
 * row. Each non-null statisticData emission runs showResults, which rebuilds one cloud per day,
 * binds the summed totals, and picks the title, mascot, stars and fill button from the first
 * entry. onCreateView only hands back the binding that newInstance inflated, so the fragment
 * depends on being built through newInstance.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.velbetra.drinkwater.R
import com.velbetra.drinkwater._logic.Activity.MainTabActivity

class DayResultsFragment: Fragment(), BackHandler {

    private var dayIndex: Int = 0
    private val stats: DayStats by lazy(DayStatsProvider.INSTANCE)

    /**
     * True only for the first render; showResults clears it after building the clouds, so later
     * emissions redraw without animating.
     */
    private var animateProgress = true

    private val viewModel: ResultsOfDayStandardViewModel by viewModels()

    private lateinit var binding: ScreenResultsOfDayBinding
    
    companion object {
        @JvmStatic
        fun newInstance(dayIndex: Int, inflater: LayoutInflater): DayResultsFragment {
            return DayResultsFragment().apply fragment@{
                this.dayIndex = dayIndex

                val appContext: ProviderHolder = ServiceLocator.locator(ProviderHolder::class)
                appContext.provider.trackScreen("day_results")

                binding = ScreenResultsOfDayBinding.inflate(inflater, null, false).apply {
                    root
                    buttonOk.setOnClickListener { onCloseClick(this@fragment, it) }

                    buttonFillNorm.visibility = View.GONE

                    buttonFillNorm.setOnClickListener { onFillClick(this@fragment, it)  }
                    linkToStat.setOnClickListener { onAddClick(this@fragment, it) }

                    loadingOverlay.visibility = View.VISIBLE
                    // Posting waits until the root has been laid out, so contentForStats reports a
                    // measured width rather than zero.
                    root.post { updateSelectorWidth(this@fragment, this, dayIndex) }
                }
            }
        }

        private fun onCloseClick(thisApply: DayResultsFragment, view: View) {
            (thisApply.activity as MainTabActivity).showMainTabAnimated()
            (thisApply.activity as MainTabActivity).runDailyChecksOn(false)
        }
        private fun onFillClick(thisApply: DayResultsFragment, view: View) {
            thisApply.viewModel.fillNorm()
        }
        private fun onAddClick(thisApply: DayResultsFragment, view: View) {
            (thisApply.activity as MainTabActivity).showMainTabAnimated()
            (thisApply.activity as MainTabActivity).selectStatisticsTab()
        }

        /**
         * With density 2 and a row 716px wide: 716 + 8 = 724, and 724 / 112 = 6 by integer
         * division, so six days are requested. If there is no activity, nothing is loaded and the
         * overlay stays visible.
         */
        private fun updateSelectorWidth(thisApply: DayResultsFragment, thisWith: ScreenResultsOfDayBinding, dayIndex: Int) {
            val metrics = thisApply.activity?.resources?.displayMetrics ?: return

            val scale = metrics.density

            // How many 56dp columns (4dp spacing included) fit into the stats row
            val width = (thisWith.contentForStats.width + (4 * scale).toInt())

            val kPageCount = (width / (56 * scale).toInt())

            thisApply.viewModel.loadData(dayIndex, kPageCount)
        }
    }

    private fun showResults(results: StatisticStandartData) {
        val list = mutableListOf<ProgressCloudView>()

        val unitSystem = stats.volumeUnit

        results.list.forEachIndexed { idx, it ->
            val view =  ProgressCloudView(requireActivity()).apply {
                setProgress(
                    ProgressCloudData(
                        it.dateString,
                        it.dailyGoal.convert(unitSystem),
                        it.water.convert(unitSystem),
                        it.waterInDrink.convert(unitSystem),
                        it.notWater.convert(unitSystem),
                        animate = animateProgress),
                )
                setSelectedItem(idx == 0)
            }

            list.add(view)
        }
        animateProgress = false

        // Clears the clouds from any earlier emission so that repeated results replace the row
        // instead of adding to it.
        binding.contentForStats.removeAllViewsInLayout()

        if (list.isNotEmpty()) {
            list[0].isSelected = true
            // Runs after every cloud has been built, so each cloud ends up with a random happy
            // mascot image.
            list.addRandomMascots()
            list.forEach { binding.contentForStats.addView(it) }
        }

        // When calculateStats gives null, drinkStat keeps whatever it showed before.
        results.list.calculateStats()?.also {
            binding.drinkStat.bindStats(it.water, it.waterInDrink, it.notWater, unitSystem)
        }


        // The overlay is hidden even when the list is empty; in that case the title, mascot and
        // progress bar stay as they were.
        val todayResult = results.list.getOrNull(0)
        binding.loadingOverlay.visibility = View.GONE

        // The goal counts as met when the totals are equal, e.g. 2000 against a goal of 2000. Only
        // the unmet case shows the fill button.
        todayResult?.also {result ->


            if (result.totalWater.amount >= result.dailyGoal.amount) {
                binding.stars.visibility = View.VISIBLE
                binding.textTitle.setText(R.string.monetization_results_of_day_title_1)
                binding.imageMascot.setImageResource(MascotManager.getInstance().currentMascot.imageFor(Mood.HAPPY))
                binding.shadowProgress.setShadowEnabled(true)
                binding.buttonFillNorm.visibility = View.GONE
            } else {
                binding.stars.visibility = View.GONE
                binding.textTitle.setText(R.string.monetization_results_of_day_title_2)
                binding.imageMascot.setImageResource(MascotManager.getInstance().currentMascot.imageFor(Mood.NORMAL))
                binding.shadowProgress.setShadowEnabled(false)
                binding.buttonFillNorm.visibility = View.VISIBLE
            }

            binding.progressBar.setProgress(
                WaterProgressData(
                    result.dailyGoal.convert(unitSystem),
                    result.water.convert(unitSystem),
                    result.waterInDrink.convert(unitSystem),
                    result.notWater.convert(unitSystem),
                    1.0f
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null emissions are skipped, so the screen keeps its last results.
        viewModel.statisticData.observe(viewLifecycleOwner) {
            it?.also { results ->
                showResults(results)
            }
        }
    }

    override fun handleBack(activity: MainTabActivity) {
        activity.showMainTabWithAnimation(R.anim.fade_in, R.anim.exit_to_down)
    }

    /**
     * The inflater and container are not used; the view comes from the binding inflated in
     * newInstance.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }
}

/** Gives each day's cloud a mascot picked at random, in its happy look. */
private fun List<ProgressCloudView>.addRandomMascots() {
    // A new random pick is made on each call, so every redraw may give different mascots.
    forEach { it.setCloudImage(Mascot.values().random().imageFor(Mood.HAPPY)) }
}
