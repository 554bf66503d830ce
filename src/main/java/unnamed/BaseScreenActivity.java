/*
 * Base activity that makes itself the shared screen host and dialog host through ActiveHosts while
 * it is started. It answers navigation, dialog and back requests. Navigation goes to
 * ScreenActivity screens or to the main tab. Goal and frequency dialogs are delegated to
 * GoalDialogs and FrequencyPreferences, with the caller's callback wrapped. A back press goes to
 * the topmost fragment that implements BackHandler, and otherwise to the default handling.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.velbetra.drinkwater._logic.Activity.MainTabActivity;
import com.velbetra.drinkwater._logic.Activity.ScreenActivity;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseScreenActivity extends androidx.appcompat.app.AppCompatActivity implements ScreenNavigator, DialogHost, BackHandler {
    public BaseScreenActivity() {
    }

    @Override
    public void onStart() {
        super.onStart();

        ActiveHosts.INSTANCE.setScreenHost(this);
        ActiveHosts.INSTANCE.setDialogHost(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        // An activity that starts after this one runs its onStart before this onStop, so each host
        // is cleared only if it still points here. Without this check, the newer activity's
        // registration would be wiped.
        if (Intrinsics.areEqual(ActiveHosts.INSTANCE.getScreenHost(), this))
            ActiveHosts.INSTANCE.setScreenHost(null);
        if (Intrinsics.areEqual(ActiveHosts.INSTANCE.getDialogHost(), this))
            ActiveHosts.INSTANCE.setDialogHost(null);
    }

    @Override
    public void handleBack() {
        finish();
    }

    /**
     * Runs the callback on behalf of the showGoalDialog lambda, and fails with an exception if the
     * callback is null.
     */
    public static final void invokeChangedCallback(Function0 changedCallback) {
        Intrinsics.checkNotNullParameter(changedCallback, "$changedCallback");
        changedCallback.invoke();
    }

    @Override
    public void showGoalDialog(Function0<Unit> changedCallback) {
        Intrinsics.checkNotNullParameter(changedCallback, "changedCallback");
        GoalDialogs.showGoalDialog(this, () -> invokeChangedCallback(changedCallback));
    }

    /**
     * Same as invokeChangedCallback, but for the frequency picker's lambda.
     */
    public static final void invokeChangedCallbackSecondary(Function0 changedCallback) {
        Intrinsics.checkNotNullParameter(changedCallback, "$changedCallback");
        changedCallback.invoke();
    }

    @Override
    public void showCallbackDialog(Function0<Unit> changedCallback) {
        Intrinsics.checkNotNullParameter(changedCallback, "changedCallback");
        FrequencyPreferences.showFrequencyPicker(this, () -> invokeChangedCallbackSecondary(changedCallback));
    }

    @Override
    public int getFrequencyIndex(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The index is looked up with this activity as the context.
        return FrequencyPreferences.findFrequencyIndex(this);
    }

    @Override
    public void showMainTab() {
        // Only a MainTabActivity can show the main tab; on any other subclass the call does
        // nothing.
        if (this instanceof MainTabActivity) {
            MainTabActivity mainActivity = ((MainTabActivity) this);
            mainActivity.runDailyChecksOn(false);
            mainActivity.addTabFragment(mainActivity.getMainTabFragment(), true);
        }
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "supportFragmentManager.fragments");
        // the first fragment that handles back consumes the press
        Iterator<Fragment> it = CollectionsKt.reversed(CollectionsKt.toList(fragments)).iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (next instanceof BackHandler) {
                    ((BackHandler) next).handleBack();
                    return;
                }
            } else {
                break;
            }
        }
        // Reached only when no fragment implements BackHandler, including when there are no
        // fragments at all.
        super.onBackPressed();
    }

    @Override
    public void openScreen(ScreenDestination screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        // Each destination opens the ScreenActivity type of the same name; any other value throws
        // AppRuntimeException.
        switch (screen) {
            case QuestionnaireAfterBuy:
                ScreenActivity.startScreen(this, ScreenActivity.ScreenType.QuestionnaireAfterBuy);
                return;
            case PreferenceSync:
                ScreenActivity.startScreen(this, ScreenActivity.ScreenType.PreferenceSync);
                return;
            case SubscriptionAbout:
                ScreenActivity.startScreen(this, ScreenActivity.ScreenType.SubscriptionAbout);
                return;
            default:
                throw new AppRuntimeException();
        }
    }

}
