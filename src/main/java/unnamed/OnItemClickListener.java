package unnamed;

/**
 * Told the position of a tapped row (MultiLineItemDialogAdapter).
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
