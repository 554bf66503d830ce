package unnamed;

import android.app.Activity;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

/**
 * Base of the paywall screens: a view controller that knows which paywall it is, what opened it
 * and for whom (logged as an offer presented, and succeeded on a purchase), reaches the purchases through getScreenContext(), and hears how a purchase ends.
 * A finished purchase opens the survey after a purchase and closes the screen; a message is shown
 * as a toast.
 */
public abstract class BaseScreen<T extends ViewBinding> extends BaseViewController<T> implements PurchaseCallback {
    public final AchievementReward screen;
    public final AchievementRules.TriggerType type;
    public final AchievementRules.UserLevel level;

    public BaseScreen(Activity activity, T binding, AchievementReward screen, AchievementRules.TriggerType type, AchievementRules.UserLevel level) {
        super(activity, binding);
        this.screen = screen;
        this.type = type;
        this.level = level;
        // Logged once per screen, in the constructor. The same three names are logged again on
        // success.
        ServiceLocator.INSTANCE.get(ProviderHolder.class).getProvider().logOfferPresented(screen.name(), type.name(), level.name());
    }

    public final T getBinding() {
        return binding;
    }

    public final Purchases getScreenContext() {
        return ServiceLocator.INSTANCE.get(Purchases.class);
    }

    @Override
    public void onMessage(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResult(SubscriptionInfo subscriptionInfo) {
        // Logged first, before the survey opens and the screen finishes.
        ServiceLocator.INSTANCE.get(ProviderHolder.class).getProvider().logOfferSucceeded(screen.name(), type.name(), level.name());
        // The survey after a purchase asks what the user bought it for.
        if (activity instanceof ScreenNavigator) {
            ((ScreenNavigator) activity).openScreen(ScreenDestination.QuestionnaireAfterBuy);
        }
        // Finishes whether or not the host could open the survey. A host that is not a
        // ScreenNavigator just closes.
        activity.finish();
    }

    @Override
    public void onDismiss() {
    }
}
