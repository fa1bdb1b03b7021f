/*
 * Lists past payouts in a RecyclerView built in code. The view model fetches a page for a date
 * range, and each observed result is appended to the list. A new range from the date dialog clears
 * the list and asks again from page 1.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.response.earnings.EarningByPayoutResponseModel
import com.norvalia.tracknext.ui.payout.viewmodel.PayoutViewModel
import java.text.SimpleDateFormat
import javax.inject.Inject

/**
 * The earnings tab's history: past payouts, a page at a time, for a period (empty = all); the
 * date-range dialog hands it the chosen period.
 */
class HistoryEarningFragment : HistoryEarningFragmentBase(), DateTimeCallback {

    @Inject
    lateinit var labelsRepository: LabelsRepository

    @Inject
    lateinit var mPreferencesManager: PreferencesManager

    private val payoutViewModel: PayoutViewModel by viewModels()
    private val payouts = ArrayList<EarningByPayoutResponseModel.PreviousPayout>()
    private var list: RecyclerView? = null
    private var currentPage = 1
    private val pageSize = 20

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list = view as RecyclerView
        list!!.adapter = PayoutHistoryAdapter(requireActivity(),
            CommonUtility.getLocalizedTitle(mPreferencesManager.getCurrencySymbolKey("cur_symbol_"), getString(R.string.rupee_symbol), labelsRepository, false), payouts, labelsRepository, mPreferencesManager)
        // Cleared before observing, because LiveData hands an existing result to a new observer at
        // once; without this, a recreated view would show each payout twice.
        payouts.clear()
        payoutViewModel.payoutResult.observe(viewLifecycleOwner, Observer { result ->
            val success = result.success
            if (success is ResourceState.EarningsByPayout) {
                payouts.addAll(success.response.data?.previousPayout ?: emptyList())
                list?.adapter?.notifyDataSetChanged()
            }
        })
        // Fetches only when no payout result is held yet, so a recreated view reuses the view
        // model's result instead of requesting again.
        if (payoutViewModel.payoutResult.value?.success !is ResourceState.EarningsByPayout) loadHistory("", "")
    }

    /** The tabs were hidden: the history is all the screen shows, from its top. */
    fun onTabsHidden() {
        list?.scrollToPosition(0)
    }

    fun resetHistory() {
        payouts.clear()
        currentPage = 1
        list?.adapter?.notifyDataSetChanged()
    }

    /** The dialog's range, in the client's date format plus " HH:mm", reloads the history for it. */
    override fun parseAndStore(fromDate: String, toDate: String, sessionManager: PreferencesManager, prefs: ClientPropertyRepository,
                               dateCmsLabKey: String, timeCmsLabKey: String, dateKey: String, timeKey: String) {
        // The dialog's strings are read with the client's date pattern plus hours and minutes,
        // then sent as yyyy-MM-dd HH:mm:ss. Seconds are always 00, since none are parsed, and a
        // string not matching the pattern makes parse throw.
        val input = SimpleDateFormat(CommonUtility.getClientPropertyValue(NorvaLiaConstants.DATE_FORMAT_KEY, prefs) + " HH:mm")
        val server = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Reset comes first so the new range starts at page 1 with no rows left from the old
        // range.
        resetHistory()
        loadHistory(server.format(input.parse(fromDate)!!), server.format(input.parse(toDate)!!))
    }

    fun loadHistory(startDate: String, endDate: String) {
        // Requests pageSize rows (20) of page currentPage; the rows arrive through the observer
        // set up in onViewCreated.
        payoutViewModel.getEarningsByPayout(startDate, endDate, pageSize, currentPage)
    }
}
