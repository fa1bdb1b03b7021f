package unnamed;

/**
 * A list adapter that hears the rows moved or swiped away by an ItemTouchHelper callback.
 */
public interface ItemTouchHelperAdapter {
    /**
     * @return whether the row was moved
     */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
