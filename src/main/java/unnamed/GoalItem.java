package unnamed;

import android.view.View;

import com.velbetra.drinkwater.R;
import com.velbetra.user_guide.ui.components.adapter.GuideFragmentItemBase;

/**
 * The guide page on allowing notifications; its button opens the reminder channel's settings.
 */
public final class GoalItem extends GuideFragmentItemBase {
    public GoalItem() {
        super(R.layout.user_guide_page_goal);
    }

    @Override
    public void onActionButton(View view) {
        // requireActivity throws if the page is no longer attached when the button is pressed.
        NotificationHelper.openNotificationSettings(requireActivity());
    }
}
