package unnamed;

/**
 * What a screen activity offers the pages it hosts: back to the Main tab, or another screen.
 */
public interface ScreenNavigator {
    void showMainTab();

    void openScreen(ScreenDestination screen);
}
