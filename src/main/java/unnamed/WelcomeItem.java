package unnamed;

import com.velbetra.drinkwater.R;
import com.velbetra.user_guide.ui.components.adapter.GuideFragmentItemBase;

/**
 * The first page of the device-notification guide: what it is for.
 */
public final class WelcomeItem extends GuideFragmentItemBase {
    /**
     * The page is only this layout and adds no behaviour of its own.
     */
    public WelcomeItem() {
        super(R.layout.user_guide_page_welcome);
    }
}
