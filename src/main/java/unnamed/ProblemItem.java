package unnamed;

import com.velbetra.drinkwater.R;
import com.velbetra.user_guide.ui.components.adapter.GuideFragmentItemBase;

/**
 * The guide page on why reminders go missing: the phone stops apps in the background.
 */
public final class ProblemItem extends GuideFragmentItemBase {
    public ProblemItem() {
        // All content of this page lives in the layout passed here.
        super(R.layout.user_guide_page_problem);
    }
}
