/*
 * Shows a notification prompt screen: creating the view starts the lostNotification feature,
 * tracks a "lost_notification" event and wires two buttons. Both buttons make the host's main tab
 * fragment show its content, and the later button first opens the device notification guide. The
 * host must be a MainTabActivity, or the casts throw ClassCastException.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.velbetra.drinkwater._logic.Activity.MainTabActivity
import com.velbetra.drinkwater._logic.Activity.ScreenActivity

class LostNotificationFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the fragment manager attaches the returned
        // root itself.
        val binding = LostNotificationBinding.inflate(inflater, container, false)
        // Runs on every view creation, so a recreated view starts the feature and tracks the event
        // again.
        ServiceLocator.get(Features::class).lostNotification.start()
        ServiceLocator.get(Analytics::class).provider.track("lost_notification")

        binding.laterButton.setOnClickListener(::onLaterClick)
        binding.dismissButton.setOnClickListener(::onDismissClick)

        return binding.root
    }

    private fun onDismissClick(view: View) {
        val x = activity as MainTabActivity
        val mt = x.mainTabFragment
        mt.showContentAsync(activity as MainTabActivity)
    }

    private fun onLaterClick(view: View) {
        ScreenActivity.startDeviceNotificationGuide(activity, true)
        val x = activity as MainTabActivity
        val mt = x.mainTabFragment
        mt.showContentAsync(activity as MainTabActivity)
    }

}
