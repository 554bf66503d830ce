package unnamed;

import android.view.View;

import com.velbetra.drinkwater.R;
import com.velbetra.user_guide.ui.components.adapter.GuideFragmentItemBase;

/**
 * The guide page on autostart; its button opens the app's system settings, where autostart is allowed.
 */
public final class TipItem extends GuideFragmentItemBase {
    public TipItem() {
        super(R.layout.user_guide_page_tip);
    }

    @Override
    public void onActionButton(View view) {
        // The page only opens the settings screen; allowing autostart there is left to the user.
        AutostartHelper.INSTANCE.open(requireContext());
    }
}
