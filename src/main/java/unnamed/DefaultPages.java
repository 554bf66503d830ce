/*
 * Holds the default page list: the primary page followed by the secondary page.
 */
package unnamed;

public final class DefaultPages {
    public static final Page[] defaultPages = {PageConstants.PRIMARY_PAGE, PageConstants.SECONDARY_PAGE};
}
