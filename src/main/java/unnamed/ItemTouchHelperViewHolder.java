package unnamed;

/**
 * A row view holder told when an ItemTouchHelper picks it up and lets it go.
 */
public interface ItemTouchHelperViewHolder {
    void onItemSelected();

    void onItemClear();
}
