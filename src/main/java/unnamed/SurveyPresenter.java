/*
 * A post-purchase questionnaire where tapping one of six items toggles it, with at most three
 * selected at once. The next button is enabled only while at least one item is selected. Next logs
 * the UserLevel name of each checked item through the ProviderHolder's provider and finishes the
 * activity; skip finishes without logging.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.velbetra.ui_kit.view.QuestionnaireItemView;

public class SurveyPresenter extends BaseViewController<QuestionnaireAfterBuyBinding> {

    /**
     * Number of checked items. It starts at 0, which is correct only if every item starts
     * unchecked.
     */
    public int mSelectedCount = 0;

    public SurveyPresenter(Activity activity) {
        super(activity, QuestionnaireAfterBuyBinding.inflate(activity.getLayoutInflater()));

        binding.nextButton.setOnClickListener(v -> onSubmitClicked(activity, v));
        binding.skipButton.setOnClickListener(v -> onCancelClicked(activity, v));

        // Run before any tap so the button starts disabled at 0.4 alpha.
        updateSubmitButton();

        bindItem(binding.syncItem);
        bindItem(binding.mascotItem);
        bindItem(binding.cheapItem);
        bindItem(binding.drinksItem);
        bindItem(binding.noAdsItem);
        bindItem(binding.otherItem);
    }

    public final void bindItem(QuestionnaireItemView view) {
        view.setOnClickListener(v -> toggleItem(view, v));
    }

    // At most three answers may be selected at once
    private void toggleItem(QuestionnaireItemView view, View v) {
        // The count is adjusted from the state before the flip. Example: with three selected,
        // tapping an unchecked item does nothing, while tapping a checked one unchecks it and
        // leaves two.
        if (mSelectedCount < 3 || view.isChecked()) {
            mSelectedCount += view.isChecked() ? -1 : 1;
            view.setChecked(!view.isChecked());
            updateSubmitButton();
        }
    }

    private void onSubmitClicked(Activity activity, View v) {
        saveSelections();
        activity.finish();
    }

    public final void saveSelections() {
        // Each checked item is logged separately. cheapItem maps to SPECIAL_ADS, noAdsItem to
        // FULLSCREEN_ADS and otherItem to NONE.
        if (binding.syncItem.isChecked())
            ServiceLocator.instance.get(ProviderHolder.class).getProvider().logQuestionnaireAfterBuy(AchievementRules.UserLevel.SYNC.name());
        if (binding.mascotItem.isChecked())
            ServiceLocator.instance.get(ProviderHolder.class).getProvider().logQuestionnaireAfterBuy(AchievementRules.UserLevel.MASCOT.name());
        if (binding.cheapItem.isChecked())
            ServiceLocator.instance.get(ProviderHolder.class).getProvider().logQuestionnaireAfterBuy(AchievementRules.UserLevel.SPECIAL_ADS.name());
        if (binding.drinksItem.isChecked())
            ServiceLocator.instance.get(ProviderHolder.class).getProvider().logQuestionnaireAfterBuy(AchievementRules.UserLevel.DRINKS.name());
        if (binding.noAdsItem.isChecked())
            ServiceLocator.instance.get(ProviderHolder.class).getProvider().logQuestionnaireAfterBuy(AchievementRules.UserLevel.FULLSCREEN_ADS.name());
        if (binding.otherItem.isChecked())
            ServiceLocator.instance.get(ProviderHolder.class).getProvider().logQuestionnaireAfterBuy(AchievementRules.UserLevel.NONE.name());
    }

    public final void updateSubmitButton() {
        binding.nextButton.setEnabled(mSelectedCount != 0);
        binding.nextButton.setAlpha(mSelectedCount != 0 ? 1 : 0.4f);
    }

    public static void onCancelClicked(Activity activity, View v) {
        activity.finish();
    }
}
