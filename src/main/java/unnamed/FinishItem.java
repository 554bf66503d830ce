package unnamed;

import com.velbetra.drinkwater.R;
import com.velbetra.user_guide.ui.components.adapter.GuideFragmentItemBase;

/**
 * The guide page that says the settings are done.
 */
public final class FinishItem extends GuideFragmentItemBase {
    /**
     * Only the layout is set here; this page adds no action of its own.
     */
    public FinishItem() {
        super(R.layout.user_guide_page_finish);
    }
}
