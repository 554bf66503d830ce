package unnamed;

/**
 * Hears a tap on a page of NotificationTypeView: the position of the notification type shown.
 */
public interface NotificationTypeListener {
    /**
     * position is 0 or 1 and indexes NotificationTypeAdapter.PAGE_TEXTS.
     */
    void onTypeSelected(int position);
}
