package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The dialogs a started screen activity shows for the pages it hosts.
 */
public interface DialogHost {
    /**
     * Function0<Unit> lets Kotlin pass a lambda; a Java lambda must return Unit.INSTANCE.
     */
    void showGoalDialog(Function0<Unit> changedCallback);

    void showCallbackDialog(Function0<Unit> changedCallback);

    int getFrequencyIndex(Context context);
}
