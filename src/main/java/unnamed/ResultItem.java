package unnamed;

import android.view.View;

import com.velbetra.drinkwater.R;
import com.velbetra.user_guide.ui.components.adapter.GuideFragmentItemBase;

/**
 * The guide page on battery optimization; its button asks to run without it.
 */
public final class ResultItem extends GuideFragmentItemBase {
    public ResultItem() {
        super(R.layout.user_guide_page_result);
    }

    @Override
    public void onActionButton(View view) {
        // The system shows the request; nothing here checks its outcome or moves the guide on.
        SystemSettings.requestIgnoreBatteryOptimizations();
    }
}
