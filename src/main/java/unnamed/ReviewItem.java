package unnamed;

/**
 * One review page of the paywall's review pagers (ReviewsAdapter): string resources for its
 * title, the reviewer's name and the text, and an image resource (0 for none).
 */
public interface ReviewItem {
    /**
     * A non-zero value is shown as the image; 0 hides the image view.
     */
    int getImage();

    int getTitle();

    int getUserName();

    int getText();
}
