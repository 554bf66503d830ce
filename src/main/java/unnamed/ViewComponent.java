/*
 * Declares a ComponentProvider whose Builder creates it from six collaborators, one of each type
 * listed in create.
 */
package unnamed;

public interface ViewComponent extends ComponentProvider {

    interface Builder {
        ViewComponent create(ProviderHolder providerHolder, DataComponent dataComponent, DrinkSource drinkSource, AppComponent appComponent, TimerSource timerSource, NotificationSettings notificationSettings);
    }
}
