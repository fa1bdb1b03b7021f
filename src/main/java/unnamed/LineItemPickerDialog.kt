package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.ui.dlc.load_unload.MultiLineItemDialogAdapter

/**
 * Lists the line items that share one scanned barcode (rows of MultiLineItemDialogAdapter). A
 * tapped row closes the dialog and is handed to onPicked with its position; cancel or the cross
 * only close it.
 */
class LineItemPickerDialog(
    private val activity: Activity,
    private val rows: List<ExpandableRowData>,
    private val onPicked: (ExpandableRowData, Int) -> Unit
) {

    fun show(title: String?) {
        if (activity.isFinishing || rows.isEmpty()) {
            return
        }
        val dialog = Dialog(activity, R.style.PromoCustomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custom_dialog_multiple_crateid)
        dialog.window?.setBackgroundDrawableResource(R.drawable.alert_semi_transparent_bg)

        dialog.findViewById<TextView>(R.id.tv_dialog_title).text = title
        dialog.findViewById<TextView>(R.id.tv_crate_id).visibility = View.GONE
        // A pick is the choice, so there is nothing to save.
        dialog.findViewById<Button>(R.id.save_button).visibility = View.GONE
        dialog.findViewById<Button>(R.id.cancel_button).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<ImageButton>(R.id.ib_cancel).setOnClickListener { dialog.dismiss() }

        val recyclerView = dialog.findViewById<RecyclerView>(R.id.order_ids_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = MultiLineItemDialogAdapter(rows, OnItemClickListener { position ->
            dialog.dismiss()
            onPicked(rows[position], position)
        })
        dialog.show()
    }
}
