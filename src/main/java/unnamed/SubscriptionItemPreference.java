/*
 * Settings presenter for the subscription group. The constructor wires clicks, hides the whole
 * group when the ad state says so, and runs refresh once. refresh shows at most one of the two
 * subscription items: the special-offer item while an offer is running, and neither once the ad
 * state is active. A click on either item opens SubscriptionActivity with a reward looked up for a
 * fixed trigger and user level.
 */
package unnamed;

import android.view.View;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.Activity.ScreenActivity;
import com.velbetra.drinkwater._logic.Activity.SubscriptionActivity;
import com.velbetra.drinkwater._logic.App;

import androidx.viewbinding.ViewBinding;

public class SubscriptionItemPreference implements SettingsPresenter {

    public SubscriptionItemPreference(ScreenTabSettingsBinding binding) {
        binding.subscriptionGroup.setOnClickItemListener(SubscriptionItemPreference::onItemClick);

        AdState state = ServiceLocator.INSTANCE.get(AppComponent.class).getAdState();
        binding.subscriptionGroup.setVisible(!state.isSubscriptionHidden());

        refresh(binding);
    }

    /**
     * Ids other than the three handled do nothing. The achievement rules are fetched before the
     * switch, even for the about item.
     */
    public static void onItemClick(View view) {
        AchievementRepository repo = ServiceLocator.INSTANCE.get(AchievementRepository.class);
        AchievementRules r = repo.getRules();

        switch (view.getId()) {
            case R.id.item_subscription:
            case R.id.item_subscription_spec_offer: {
                AchievementRules.TriggerType trigger = AchievementRules.TriggerType.USER_IS_INTERESTED;
                AchievementRules.UserLevel level = AchievementRules.UserLevel.EXPERIENCED;

                // The reward is looked up for USER_IS_INTERESTED and EXPERIENCED, and those same
                // values are passed to SubscriptionActivity along with it.
                AchievementReward reward = r.getReward(
                        trigger,
                        level
                );
                SubscriptionActivity.start(App.getAppContext(), reward, trigger, level);
                break;
            }
            case R.id.item_subscription_about:
                ScreenActivity.startScreen(App.getAppContext(), ScreenActivity.ScreenType.SubscriptionAbout);
                break;
        }
    }

    @Override
    public void refresh(ViewBinding viewBinding) {
        // Any other binding type is ignored, so the presenter can be refreshed through the generic
        // SettingsPresenter interface.
        if (!(viewBinding instanceof ScreenTabSettingsBinding)) {
            return;
        }

        ScreenTabSettingsBinding binding = (ScreenTabSettingsBinding) viewBinding;

        ServiceLocator locator = ServiceLocator.INSTANCE;

        boolean offerAccepted = locator.get(AppComponent.class).getAdState().isActive();
        locator.get(AppComponent.class).getAdState().isSubscriptionHidden();

        boolean hasOffer = AppGraph.INSTANCE.getSpecialOffer().isRunning();

        // For example, an inactive state with an offer running shows only the special-offer item;
        // an inactive state without one shows only the regular item; an active state hides both.
        binding.itemSubscription.setVisible(!offerAccepted && !hasOffer);
        binding.itemSubscriptionSpecOffer.setVisible(!offerAccepted && hasOffer);
    }
}
