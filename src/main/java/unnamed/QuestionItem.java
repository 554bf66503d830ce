package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbetra.drinkwater.R;
import com.velbetra.user_guide.ui.components.adapter.GuideFragmentItemBase;

/**
 * The last page of the guide: did reminders arrive? Yes closes the guide, no goes back to the
 * first page. Opened for a late reminder (is_event), it asks about that reminder.
 */
public final class QuestionItem extends GuideFragmentItemBase {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * The flag travels in the arguments so that it survives the fragment being recreated from
         * saved state.
         */
        public final QuestionItem create(boolean isEvent) {
            QuestionItem item = new QuestionItem();
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_event", isEvent);
            item.setArguments(bundle);
            return item;
        }
    }

    public QuestionItem() {
        super(R.layout.user_guide_page_question);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, or with is_event false, the layout's own text stays.
        if (arguments != null && arguments.getBoolean("is_event", false)) {
            ((TextView) view.findViewById(R.id.text)).setText(R.string.guide_step7_text_event);
        }
        return view;
    }
}
