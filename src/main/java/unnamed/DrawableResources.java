/*
 * Integer resource IDs for four drawables, held as compile-time constants.
 */
package unnamed;

public final class DrawableResources {

    public static final int adaptiveIcNotificationsBg0 = 2130837533;

    public static final int bgMainS2 = 2130837534;

    public static final int drinksDarkStub = 2130837535;

    public static final int drinksLightStub = 2130837536;
}
