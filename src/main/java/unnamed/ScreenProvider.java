/*
 * Exposes a Screen; its Factory builds a provider from a ScreenModule and a DataComponent.
 */
package unnamed;

public interface ScreenProvider {

    Screen getScreen();

    interface Factory {

        ScreenProvider create(ScreenModule module, DataComponent dataComponent);

    }

}
