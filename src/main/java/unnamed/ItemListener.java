package unnamed;

/**
 * Receives a list item's selection and checked-state changes, each with the item's index.
 */
public interface ItemListener {

    void onItemSelected(ListItem item, int index);

    void onItemStateChanged(ListItem item, int index, boolean checked);
}
