/*
 * Assembles one AppComponent per build call as an anonymous class. The timer, achievements store,
 * ad state and empty reminder and day-tracker objects are made once per component. Day stats and
 * the progress tracker come from the DataComponent, while the other getters look up the service
 * locator or App on each call. createAchievements starts the store's recount before handing the
 * store out.
 */
package unnamed;

import com.velbetra.drinkwater._logic.App;

/**
 * Builds the AppComponent over the DataComponent; AppComponents registers it lazily.
 */
public final class AppComponentBuilder {
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    public AppComponent build(AppConfig config, DataComponent data, ComponentConstants.AppComponentConstants constants) {
        return new AppComponent() {
            // Each register call starts its own tick chain on the main handler, and the first tick
            // comes 60 seconds after registering.
            final AppTimer timer = new AppTimer() {
                @Override
                public void register(Listener listener) {
                    // Held weakly, so a destroyed screen stops the ticks.
                    final java.lang.ref.WeakReference<Listener> ref = new java.lang.ref.WeakReference<>(listener);
                    App.getMainHandler().postDelayed(new Runnable() {
                        // Captured when the Runnable is made and compared on each tick. If the day
                        // counter moves from 5 to 6 between ticks, the listener gets true once;
                        // day then becomes 6 and later ticks report false.
                        int day = DayCounter.INSTANCE.today();

                        @Override
                        public void run() {
                            Listener current = ref.get();
                            // Once the listener is collected, the chain ends because no further
                            // tick is posted.
                            if (current == null) {
                                return;
                            }
                            int today = DayCounter.INSTANCE.today();
                            current.onTimeChanged(today != day);
                            day = today;
                            // Reposting from inside run keeps the ticks going about once a minute
                            // for as long as the listener lives.
                            App.getMainHandler().postDelayed(this, 60_000L);
                        }
                    }, 60_000L);
                }
            };
            final Achievements achievements = createAchievements(data);
            final AdState adState = new AdState() {
                @Override
                public int getCount() {
                    // Reads the count from AppGraph's ad state on every call instead of keeping
                    // its own.
                    return AppGraph.INSTANCE.getAdState().getCount();
                }
            };
            final Reminders reminders = new Reminders() {
            };
            final DayTracker dayTracker = new DayTracker() {
            };

            @Override
            public AppTimer getTimer() {
                return timer;
            }

            @Override
            public Achievements getAchievements() {
                return achievements;
            }

            @Override
            public AdState getAdState() {
                return adState;
            }

            @Override
            public DayStats getDayStats() {
                return data.getDayStats();
            }

            @Override
            public DataStore getWaterDatabase() {
                return App.getMainStore();
            }

            @Override
            public Notifications getNotifications() {
                return ServiceLocator.INSTANCE.get(Notifications.class);
            }

            @Override
            public ProgressTracker getProgressTracker() {
                return data.getProgressTracker();
            }

            @Override
            public ProgressController getProgressController() {
                // no screen hands a progress controller to the graph yet
                return null;
            }

            @Override
            public Reminders getReminders() {
                return reminders;
            }

            @Override
            public DayTracker getDayTracker() {
                return dayTracker;
            }

            @Override
            public DiscountRepository getDiscountRepository() {
                return ServiceLocator.INSTANCE.get(DiscountRepository.class);
            }
        };
    }

    /**
     * The one achievements store: counts the days with the goal reached from the intake log,
     * recounted once a day from today.
     */
    static Achievements createAchievements(DataComponent data) {
        AchievementsPreferenceImpl store = new AchievementsPreferenceImpl(
                new PreferenceStore(App.getAppContext(), "achievements"),
                new DispatchersProvider() {
                },
                App.getMainStore(),
                ServiceLocator.INSTANCE.get(DiscountRepository.class));
        // The recount for today is started before the store is returned, so the component never
        // hands out a store that has not begun it.
        store.initAsync(DayCounter.INSTANCE.today());
        return store;
    }
}
