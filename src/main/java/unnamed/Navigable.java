package unnamed;

/**
 * A screen that answers the "next" action of its current page.
 */
public interface Navigable {
    /**
     * Acts on whichever page is current when the action comes.
     */
    void onNext();
}
