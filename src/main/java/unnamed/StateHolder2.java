/*
 * Publishes app state in two ways. Every state goes to LiveData for observers, and Ready or Failed
 * states also feed an event subject, as a value or as an error. The constructor posts the prestart
 * state first.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

public class StateHolder2 implements AppStateSource {
    public final MutableLiveData<AppStateSource.AppState> stateLiveData = new MutableLiveData<>();
    public final EventSubject<AppStateSource.AppState.Ready> stateSubject = EventSubject.create();

    public StateHolder2() {
        setState(AppStateSource.APP_PRESTART_STATE);
    }

    public void setState(AppStateSource.AppState appState) {
        // postValue delivers later on the main thread, so it can be called from any thread, but
        // when several posts come quickly only the last may reach observers.
        stateLiveData.postValue(appState);
        if (appState instanceof AppStateSource.AppState.Ready) {
            stateSubject.onNext((AppStateSource.AppState.Ready) appState);
        } else if (appState instanceof AppStateSource.AppState.Failed) {
            stateSubject.onError(((AppStateSource.AppState.Failed) appState).getError());
        }
    }
}
