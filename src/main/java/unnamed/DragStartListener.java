package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a row of IncompleteOrderAdapter is touched, so its host can start a drag.
 */
public interface DragStartListener {
    void startDrag(RecyclerView.ViewHolder viewHolder);
}
