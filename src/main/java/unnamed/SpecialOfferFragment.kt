/*
 * Shows a special offer screen: creating the view loads the specialOffer feature, tracks a
 * "special_offer" event and wires close and buy buttons. Closing makes the host's main tab
 * fragment show its content. Buying unlocks and selects the AVOCADO mascot, shows that content and
 * switches to the mascot tab. Both handlers need a MainTabActivity host.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velbetra.drinkwater._logic.Activity.MainTabActivity

class SpecialOfferFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SpecialOfferBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SpecialOfferBinding.inflate(inflater, container, false)
        ServiceLocator.get(Features::class).specialOffer.load()
        ServiceLocator.get(Analytics::class).provider.track("special_offer")

        binding.closeButton.setOnClickListener(::onCloseClick)
        binding.buyButton.setOnClickListener(::onBuyClick)

        return binding.root
    }

    private fun onCloseClick(view: View) {
        val x = activity as MainTabActivity
        val mt = x.mainTabFragment
        mt.showContentAsync(activity as MainTabActivity)
    }

    private fun onBuyClick(view: View) {
        val ma = (activity as MainTabActivity)
        ma.getMascotFragment().onMascotUnlocked(Mascot.AVOCADO)
        ma.getMascotFragment().selectMascot(Mascot.AVOCADO)
        ma.mainTabFragment.showContentAsync(ma)
        ma.selectMascotTab()
    }

}
