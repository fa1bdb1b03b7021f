/*
 * Binds each consent form to a platform single-line list row, putting its name into text1, or an
 * empty string when the form or its name is null. A null list gives zero rows. A click on a row
 * passes that form, which may be null, together with the one shared JSONObject to the list view.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.dataSource.domain.response.consentForm.Data
import org.json.JSONObject

/**
 * Rows of the pending consent forms, one per form, showing its name; tapping a row hands the form
 * and the whole list reply to [consentFormListView].
 */
class ConsentFormListAdapter(
    private val context: Context,
    private val consentForms: List<Data>?,
    private val jsonObject: JSONObject,
    private val labelsRepository: LabelsRepository,
    private val preferencesManager: PreferencesManager,
    private val consentFormListView: ConsentFormListView
) : RecyclerView.Adapter<ConsentFormListAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(android.R.id.text1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = consentForms?.get(position)
        holder.tvName.text = data?.name ?: ""
        holder.itemView.setOnClickListener {
            // The form is captured at bind time, so a recycled row replaces its listener with one
            // for the form it now shows.
            consentFormListView.openConsentFormDetails(data, jsonObject)
        }
    }

    override fun getItemCount(): Int = consentForms?.size ?: 0
}
