/*
 * Shows scanned barcodes as a short list capped at four rows, where the last row can carry a ' +
 * N' counter for the entries that do not fit. onCreateViewHolder inflates a row whose holder is
 * bound by ButterKnife, and onBindViewHolder delegates to bindViewHolder with mTotalList. Tapping
 * a row's cross removes that entry from the shared list and redraws everything. Tapping the
 * counter hands the whole list to whichever of the fragment or activity listeners was supplied.
 */
package com.norvalia.tracknext.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.norvalia.tracknext.R
import com.norvalia.tracknext.ui.consentForm.details.ConsentFormDetailsActivity
import com.norvalia.tracknext.ui.formBuilder.FormBuilderFragment

class ScanListAdapter(private val mContext: Context,
                      private val onScanListListener: FormBuilderFragment?,
                      private val onScanListConsent: ConsentFormDetailsActivity?,
                      private val barcodeScannedList: ArrayList<String>,
                      totalListSize: ArrayList<String>) : RecyclerView.Adapter<ScanListAdapter.RecyclerViewHolder>() {
    private val _tag: String = ScanListAdapter::class.java.simpleName
    /**
     * Holds the same list object the caller passed as totalListSize, so removals made here change
     * the caller's list too.
     */
    private var mTotalList: ArrayList<String>

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        bindViewHolder(holder, mTotalList, position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerViewHolder {
        val layoutInflater: LayoutInflater = viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView: View = layoutInflater.inflate(R.layout.item_barcode_layout, viewGroup, false)
        return RecyclerViewHolder(itemView)
    }


    open class ViewHolderBase(v: View?) : RecyclerView.ViewHolder(v!!)

    inner class RecyclerViewHolder(itemView: View) : ViewHolderBase(itemView) {
        @BindView(R.id.barcode_textview)
        var barcodeTextview: TextView? = null

        @BindView(R.id.barcode_count)
        var barcodeCount: TextView? = null

        @BindView(R.id.cross_imageview)
        var crossImageview: ImageView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    fun bindViewHolder(holder: RecyclerViewHolder, mListBarcodeList: ArrayList<String>, position: Int) {
        var currentBarCode: String
        currentBarCode = mListBarcodeList[position]
        // Only non-empty barcodes are written to the row's text view.
        if ((currentBarCode.length) > 0) {
            if (!mListBarcodeList.isEmpty()) {
                holder.barcodeTextview!!.setText(currentBarCode)
            }
        }
        // Only the fourth row can pass this test, since getItemCount never exceeds four; with
        // seven entries that row shows ' + 3'.
        if (position >= 3 && mTotalList.isNotEmpty() && mTotalList.size > 4) {
            holder.barcodeCount!!.setVisibility(View.VISIBLE)
            holder.barcodeCount!!.setText(" + " + (mTotalList.size - 4))
        } else {
            holder.barcodeCount!!.setVisibility(View.GONE)
        }

        // The position is captured at bind time, and notifyDataSetChanged rebinds every visible
        // row so that the counter and texts follow the shortened list.
        holder.crossImageview!!.setOnClickListener { view ->
            if (mTotalList.isNotEmpty()) {
                mTotalList.removeAt(position)
            }
            notifyDataSetChanged()
        }

        // Either listener may be null, so only the supplied one opens its dialog.
        holder.barcodeCount!!.setOnClickListener { view ->
            onScanListListener?.showScanConfirmation(mListBarcodeList)
            onScanListConsent?.showScanListDialog(mListBarcodeList)

        }
    }

    override fun getItemCount(): Int {
        // For example, three entries give three rows and ten entries give four.
        return if (mTotalList.size <= 4) mTotalList.size else 4
    }

    init {
        mTotalList = totalListSize
    }
}
