package unnamed;

import android.view.View;

import com.velbetra.drinkwater.R;
import com.velbetra.user_guide.ui.components.adapter.GuideFragmentItemBase;

/**
 * The guide page that asks the user to write to us when reminders are still late.
 */
public final class ShareItem extends GuideFragmentItemBase {
    public ShareItem() {
        super(R.layout.user_guide_page_share);
    }

    @Override
    public void onActionButton(View view) {
        // Runs from the page's action button; requireContext throws once the page is detached.
        NotificationHelper.sendEmail(requireContext());
    }
}
