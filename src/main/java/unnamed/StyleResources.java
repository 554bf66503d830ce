/*
 * Integer resource IDs for two styles, named as the app and about themes.
 */
package unnamed;

public final class StyleResources {

    public static final int appTheme = 2131886394;

    public static final int aboutTheme = 2131886878;
}
