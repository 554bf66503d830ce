package unnamed;

/**
 * The started activity that serves as screen navigator and dialog host; BaseScreenActivity sets
 * and clears the slots as activities start and stop.
 */
public final class ActiveHosts {
    public static final ActiveHosts INSTANCE = new ActiveHosts();

    /**
     * Null until an activity sets it, and again once it is cleared; readers check for null.
     */
    private ScreenNavigator screenHost;
    private DialogHost dialogHost;

    private ActiveHosts() {
    }

    public ScreenNavigator getScreenHost() {
        return screenHost;
    }

    public void setScreenHost(ScreenNavigator host) {
        screenHost = host;
    }

    public DialogHost getDialogHost() {
        return dialogHost;
    }

    public void setDialogHost(DialogHost host) {
        dialogHost = host;
    }
}
