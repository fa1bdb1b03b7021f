package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * IncompleteOrderActivity's side of the row drag (DragStartListener): a touched row, and the end
 * of a drag.
 */
interface ItemDragListener : DragStartListener {
    fun onItemSwiped(viewHolder: RecyclerView.ViewHolder)

    fun onClearView()

    override fun startDrag(viewHolder: RecyclerView.ViewHolder) = onItemSwiped(viewHolder)
}
