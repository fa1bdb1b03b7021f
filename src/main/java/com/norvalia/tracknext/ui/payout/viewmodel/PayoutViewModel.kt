/*
 * Fetches payout data from a remote API and publishes every outcome through one LiveData. The data
 * covers the bonus list, current earnings, earnings by period, date or payout, the order list and
 * bonus details. The screen calls handleAction with a ViewState, which routes to one fetch method.
 * Each fetch first checks connectivity, then builds a URL with Uri.Builder and passes it to
 * apiDataSource.request along with a listener. On success the JSON is parsed with Moshi into a
 * response model and wrapped in a ResourceState variant; on failure an ErrorResult variant is
 * posted. All fetches share _result, so observers tell outcomes apart by variant, and each new
 * post replaces the previous value.
 */
package com.norvalia.tracknext.ui.payout.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.response.earnings.BonusDetailsResponseModel
import com.norvalia.tracknext.dataSource.domain.response.earnings.BonusListResponseModel
import com.norvalia.tracknext.dataSource.domain.response.earnings.CurrentEarningsResponseModel
import com.norvalia.tracknext.dataSource.domain.response.earnings.EarningByDateResponseModel
import com.norvalia.tracknext.dataSource.domain.response.earnings.EarningByPayoutResponseModel
import com.norvalia.tracknext.dataSource.domain.response.earnings.OrderListResponseModel
import javax.inject.Inject
import org.json.JSONObject
import unnamed.ApiDataSource
import unnamed.ApiError
import unnamed.ApiResponseListener
import unnamed.ApiUrls
import unnamed.BaseViewModel
import unnamed.CommonUtility
import unnamed.ErrorResult
import unnamed.LabelsRepository
import unnamed.Logger
import unnamed.PreferencesManager
import unnamed.ResourceState
import unnamed.ResultCallbacks
import unnamed.TransferGateway
import unnamed.ViewState
import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Job

/**
 * Its constructor parameters are supplied by injection; mContext is used for connectivity checks,
 * string resources and error-message building.
 */
class PayoutViewModel @Inject constructor(
    private val apiDataSource: ApiDataSource,
    private val preferenceManager: PreferencesManager,
    private val mContext: Context,
    private val awsUtility: TransferGateway,
    private val labelsRepository: LabelsRepository
) : BaseViewModel() {

    private val viewModelPayout = Job()
    /**
     * Sole sink for every fetch result and error; the screen sees only the read-only payoutResult
     * view. Because LiveData keeps just the latest value, an observer that subscribes late
     * receives only the most recent outcome, whichever fetch produced it.
     */
    private val _result = MutableLiveData<ResultCallbacks>()
    val payoutResult: LiveData<ResultCallbacks> = _result

    companion object {
        /**
         * Used as the log tag for the Logger.debug calls in the success handlers.
         */
        private const val TAG = "PayoutViewModel"
    }

    /**
     * Date filters are optional here: an empty startDate or endDate leaves that parameter out,
     * while paging is always sent. For example, startDate "", endDate "X", pageSize 20 and
     * pageNumber 1 produce the query endDt=X&pageSize=20&pageNumber=1.
     */
    fun getBonusList(startDate: String, endDate: String, pageSize: Int, pageNumber:Int) {
        // When offline, no request is made and the error is posted at once. It carries code 1001,
        // the same code the server-error path uses, so the code alone does not tell the two cases
        // apart.
        if (!CommonUtility.isConnectedToNetwork(mContext)) {
            val networkError = CommonUtility.getLabel("network_error", mContext.getString(
                R.string.network_error), labelsRepository)
            _result.setValue(
                ResultCallbacks(
                    error = ErrorResult.BonusList(networkError, 1001)))
            return
        }
        // appendQueryParameter percent-encodes each key and value, so raw date strings can be
        // passed in unchanged.
        val uri = Uri.parse(ApiUrls.BONUS_LIST_URL)
        val builder = uri.buildUpon()
        if (startDate.isNotEmpty()) {
            builder.appendQueryParameter("startDt",startDate)
        }

        if (endDate.isNotEmpty()) {
            builder.appendQueryParameter("endDt",endDate)
        }
        builder.appendQueryParameter("pageSize",pageSize.toString())
        builder.appendQueryParameter("pageNumber",pageNumber.toString())
        val bonusListUrl = builder.build()
        // Everything posted for this request comes from the listener below; nothing is posted
        // after this call returns.
        apiDataSource.request(2, true, bonusListUrl.toString(), "",
            object : ApiResponseListener {
                override fun onSuccess(jsonObject: JSONObject) {
                    // A fresh Moshi instance is built for each response. fromJson is typed
                    // nullable, hence the !!. If parsing throws or yields null, the exception
                    // leaves onSuccess, onError is not reached from here, and no result is posted.
                    val payoutInfo = Moshi.Builder().build()
                        .adapter(BonusListResponseModel::class.java).fromJson(jsonObject.toString())

                    Logger.debug(TAG, "")
                    // LiveData.setValue must run on the main thread, so this listener has to be
                    // invoked there.
                    _result.setValue(
                        ResultCallbacks(ResourceState.BonusList(payoutInfo!!))
                    )
                }

                override fun onError(error: ApiError) {
                    // an auth failure carries its own message; otherwise build one from the error
                    val errorMessage = (error as? ApiError.AuthFailure)?.message
                        ?: CommonUtility.getErrorMessage(error, mContext, labelsRepository)
                    // The error code is again 1001, matching the offline branch above.
                    _result.setValue(
                        ResultCallbacks(error = ErrorResult.BonusList(errorMessage, 1001))
                    )
                }
            })
    }

    /**
     * The flag does not change the request. It only picks which ResourceState wraps the same
     * parsed model, so one endpoint can feed both the summary and the detailed view.
     */
    fun getCurrentEarnings(detailed: Boolean = false) {
        if (!CommonUtility.isConnectedToNetwork(mContext)) {
            val networkError = CommonUtility.getLabel("network_error", mContext.getString(
                R.string.network_error), labelsRepository)
            _result.setValue(
                ResultCallbacks(
                    error = ErrorResult.CurrentEarnings(networkError, 1001)))
            return
        }
        val uri = Uri.parse(ApiUrls.CURRENT_EARNINGS_URL)
        val builder = uri.buildUpon()
        // No parameters are appended, so the request URL is the parsed constant as is.
        val currentRouteAllocationUrl = builder.build()
        apiDataSource.request(2, true, currentRouteAllocationUrl.toString(), "",
            object : ApiResponseListener {
                override fun onSuccess(jsonObject: JSONObject) {
                    val currentEarningModel = Moshi.Builder().build()
                        .adapter(CurrentEarningsResponseModel::class.java).fromJson(jsonObject.toString())

                    // detailed is captured by the listener, so the value passed when the call was
                    // made decides the wrapper, even though the response arrives later.
                    if (detailed) {
                        _result.setValue(
                            ResultCallbacks(ResourceState.CurrentEarningsDetailed(currentEarningModel!!))
                        )
                    } else {
                        _result.setValue(
                            ResultCallbacks(ResourceState.CurrentEarnings(currentEarningModel!!))
                        )
                    }

                }

                override fun onError(error: ApiError) {
                    val errorMessage = (error as? ApiError.AuthFailure)?.message
                        ?: CommonUtility.getErrorMessage(error, mContext, labelsRepository)
                    _result.setValue(
                        ResultCallbacks(error = ErrorResult.CurrentEarnings(errorMessage, 1001))
                    )
                }
            })
    }

    /**
     * Unlike getBonusList, both dates are always appended, even when empty; an empty startDate is
     * sent as startDt with an empty value. period and timeOffset are sent as the period and
     * offsetTime parameters.
     */
    fun getEarningsByPeriod(
        startDate: String, endDate: String,
        pageSize: Int, pageNumber:Int,
        period: String, earning:String,
        timeOffset: String
    ) {
        if (!CommonUtility.isConnectedToNetwork(mContext)) {
            val networkError = CommonUtility.getLabel("network_error", mContext.getString(
                R.string.network_error), labelsRepository)
            // Offline and server failures here both post ErrorResult.Earnings. getEarningsByPayout
            // uses that same variant, so an observer cannot tell which of the two calls failed.
            _result.setValue(
                ResultCallbacks(
                    error = ErrorResult.Earnings(networkError, 1001)))
            return
        }

        val uri = Uri.parse(ApiUrls.EARNINGS_BY_PERIOD_URL)
        val builder = uri.buildUpon()
        builder.appendQueryParameter("startDt", startDate)
        builder.appendQueryParameter("endDt",endDate)
        builder.appendQueryParameter("period",period)
        builder.appendQueryParameter("offsetTime",timeOffset)
        val earningsUrl = builder.build()
        apiDataSource.request(2, true, earningsUrl.toString(), "",
            object : ApiResponseListener {
                override fun onSuccess(jsonObject: JSONObject) {
                    // The response is parsed into the same model type that getEarningsByDate uses.
                    // Only the EarningsByPeriod wrapper marks which request it answers.
                    val orderModel = Moshi.Builder().build()
                        .adapter(EarningByDateResponseModel::class.java).fromJson(jsonObject.toString())

                    Logger.debug(TAG, "")
                    _result.setValue(
                        ResultCallbacks(ResourceState.EarningsByPeriod(orderModel!!))
                    )
                }

                override fun onError(error: ApiError) {
                    val errorMessage = (error as? ApiError.AuthFailure)?.message
                        ?: CommonUtility.getErrorMessage(error, mContext, labelsRepository)
                    _result.setValue(
                        ResultCallbacks(error = ErrorResult.Earnings(errorMessage, 1001))
                    )
                }
            })
    }

    /**
     * The query is built exactly as in getEarningsByPeriod; only the base URL and the
     * ResourceState/ErrorResult variants differ.
     */
    fun getEarningsByDate(
        startDate: String, endDate: String,
        pageSize: Int, pageNumber:Int,
        period: String, earning:String,
        timeOffset:String
    ) {
        if (!CommonUtility.isConnectedToNetwork(mContext)) {
            val networkError = CommonUtility.getLabel("network_error", mContext.getString(
                R.string.network_error), labelsRepository)
            // This call has its own error variant, EarningsByDate, so its failures are
            // distinguishable from those of the period and payout calls.
            _result.setValue(
                ResultCallbacks(
                    error = ErrorResult.EarningsByDate(networkError, 1001)))
            return
        }

        val uri = Uri.parse(ApiUrls.EARNINGS_BY_DATE_URL)
        val builder = uri.buildUpon()
        builder.appendQueryParameter("startDt", startDate)
        builder.appendQueryParameter("endDt",endDate)
        builder.appendQueryParameter("period",period)
        builder.appendQueryParameter("offsetTime",timeOffset)
        val bonusListUrl = builder.build()

        apiDataSource.request(2, true, bonusListUrl.toString(), "",
            object : ApiResponseListener {
                override fun onSuccess(jsonObject: JSONObject) {
                    val orderModel = Moshi.Builder().build()
                        .adapter(EarningByDateResponseModel::class.java).fromJson(jsonObject.toString())

                    Logger.debug(TAG, "")
                    // The EarningsByDate wrapper is the only thing separating this result from the
                    // period result, since both carry the same model type.
                    _result.setValue(
                        ResultCallbacks(ResourceState.EarningsByDate(orderModel!!))
                    )
                }

                override fun onError(error: ApiError) {
                    val errorMessage = (error as? ApiError.AuthFailure)?.message
                        ?: CommonUtility.getErrorMessage(error, mContext, labelsRepository)
                    _result.setValue(
                        ResultCallbacks(error = ErrorResult.EarningsByDate(errorMessage, 1001))
                    )
                }
            })
    }

    /**
     * As in getBonusList, an empty date is left out, and pageSize and pageNumber are always
     * appended.
     */
    fun getEarningsByPayout(
        startDate: String, endDate: String,
        pageSize: Int, pageNumber:Int
    ) {
        if (!CommonUtility.isConnectedToNetwork(mContext)) {
            val networkError = CommonUtility.getLabel("network_error", mContext.getString(
                R.string.network_error), labelsRepository)
            _result.setValue(
                ResultCallbacks(
                    error = ErrorResult.Earnings(networkError, 1001)))
            return
        }

        val uri = Uri.parse(ApiUrls.EARNINGS_BY_PAYOUT_URL)
        val builder = uri.buildUpon()
        // Comparing with "" is equivalent to the isNotEmpty checks in getBonusList.
        if (startDate != "") {
            builder.appendQueryParameter("startDt", startDate)
        }
        if (endDate != "") {
            builder.appendQueryParameter("endDt", endDate)
        }
        builder.appendQueryParameter("pageSize",pageSize.toString())
        builder.appendQueryParameter("pageNumber",pageNumber.toString())
        val earningsUrl = builder.build()
        apiDataSource.request(2, true, earningsUrl.toString(), "",
            object : ApiResponseListener {
                override fun onSuccess(jsonObject: JSONObject) {
                    // The response is parsed into the payout-specific model, while errors share
                    // ErrorResult.Earnings with getEarningsByPeriod.
                    val orderModel = Moshi.Builder().build()
                        .adapter(EarningByPayoutResponseModel::class.java).fromJson(jsonObject.toString())

                    Logger.debug(TAG, "")
                    _result.setValue(
                        ResultCallbacks(ResourceState.EarningsByPayout(orderModel!!))
                    )
                }

                override fun onError(error: ApiError) {
                    val errorMessage = (error as? ApiError.AuthFailure)?.message
                        ?: CommonUtility.getErrorMessage(error, mContext, labelsRepository)
                    _result.setValue(
                        ResultCallbacks(error = ErrorResult.Earnings(errorMessage, 1001))
                    )
                }
            })
    }

    /**
     * All four parameters are always appended, so empty dates go out as empty startDt or endDt
     * values rather than being omitted.
     */
    fun getOrderList(startDate: String, endDate: String, pageSize: Int, pageNumber: Int) {
        if (!CommonUtility.isConnectedToNetwork(mContext)) {
            val networkError = CommonUtility.getLabel("network_error", mContext.getString(
                R.string.network_error), labelsRepository)
            _result.setValue(
                ResultCallbacks(
                    error = ErrorResult.OrderList(networkError, 1001)))
            return
        }

        val uri = Uri.parse(ApiUrls.ORDER_LIST_URL)
        val builder = uri.buildUpon()
        builder.appendQueryParameter("startDt", startDate)
        builder.appendQueryParameter("endDt",endDate)
        builder.appendQueryParameter("pageSize",pageSize.toString())
        builder.appendQueryParameter("pageNumber", pageNumber.toString())
        // The value is the order-list URL, built from ORDER_LIST_URL with the four parameters
        // above.
        val currentRouteAllocationUrl = builder.build()
        apiDataSource.request(2, true, currentRouteAllocationUrl.toString(), "",
            object : ApiResponseListener {
                override fun onSuccess(jsonObject: JSONObject) {
                    val orderModel = Moshi.Builder().build()
                        .adapter(OrderListResponseModel::class.java).fromJson(jsonObject.toString())

                    Logger.debug(TAG, "")
                    _result.setValue(
                        ResultCallbacks(ResourceState.OrderList(orderModel!!))
                    )
                }

                override fun onError(error: ApiError) {
                    val errorMessage = (error as? ApiError.AuthFailure)?.message
                        ?: CommonUtility.getErrorMessage(error, mContext, labelsRepository)
                    _result.setValue(
                        ResultCallbacks(error = ErrorResult.OrderList(errorMessage, 1001))
                    )
                }
            })
    }

    /**
     * Here the string "0" is what means "no id", not the empty string. With ids "0" and "17", only
     * bonusId=17 is sent. With handleAction's defaults of "", both parameters are sent with empty
     * values.
     */
    fun getBonusDetails(dmBonusId: String, bonusId: String) {
        if (!CommonUtility.isConnectedToNetwork(mContext)) {
            val networkError = CommonUtility.getLabel("network_error", mContext.getString(
                R.string.network_error), labelsRepository)
            _result.setValue(
                ResultCallbacks(
                    error = ErrorResult.BonusDetails(networkError, 1001)))
            return
        }

        val uri = Uri.parse(ApiUrls.BONUS_DETAILS_URL)
        val builder = uri.buildUpon()
        // The two ids are checked independently, so either one, both or neither may end up in the
        // query.
        if (dmBonusId != "0") {
            builder.appendQueryParameter("dmBonusId", dmBonusId)
        }
        if (bonusId != "0") {
            builder.appendQueryParameter("bonusId", bonusId)
        }
        val bonusListUrl = builder.build()
        apiDataSource.request(2, true, bonusListUrl.toString(), "",
            object : ApiResponseListener {
                override fun onSuccess(jsonObject: JSONObject) {
                    // The response is parsed into BonusDetailsResponseModel and posted under its
                    // own BonusDetails variant.
                    val bonusModel = Moshi.Builder().build()
                        .adapter(BonusDetailsResponseModel::class.java).fromJson(jsonObject.toString())

                    Logger.debug(TAG, "")
                    _result.setValue(
                        ResultCallbacks(ResourceState.BonusDetails(bonusModel!!))
                    )
                }

                override fun onError(error: ApiError) {
                    val errorMessage = (error as? ApiError.AuthFailure)?.message
                        ?: CommonUtility.getErrorMessage(error, mContext, labelsRepository)
                    _result.setValue(
                        ResultCallbacks(error = ErrorResult.BonusDetails(errorMessage, 1001))
                    )
                }
            })
    }

    /**
     * This is the single entry point for the screen. The defaults let each caller pass only the
     * arguments its action needs, but any argument left out is sent as its default. For example,
     * GetEarningsByPeriod without a timeOffset sends offsetTime with an empty value, and
     * GetBonusDetails without ids sends both ids empty, because "" is not the "0" sentinel.
     */
    fun handleAction(
        payoutAction: ViewState,
        pageSize: Int = 0,
        pageNumber: Int = 0,
        startDate: String = "",
        endDate: String = "",
        period: String = "",
        earning: String = "",
        timeOffset: String = "",
        dmBonusDetails: String = "",
        bonusDetails: String = ""
    ) {
        // Each branch starts at most one request; a ViewState that matches no branch does nothing
        // and posts no result. GetCurrentEarnings and GetCurrentEarningsDetailed hit the same
        // endpoint and differ only in the wrapper they post.
        when(payoutAction) {
            is ViewState.GetCurrentEarnings -> getCurrentEarnings()
            is ViewState.GetCurrentEarningsDetailed -> getCurrentEarnings(true)
            is ViewState.GetOrderList -> getOrderList(startDate, endDate, pageSize, pageNumber)
            is ViewState.GetBonusList -> getBonusList(startDate, endDate, pageSize, pageNumber)
            is ViewState.GetEarningsByPeriod -> getEarningsByPeriod(startDate, endDate, pageSize, pageNumber, period, earning, timeOffset)
            is ViewState.GetEarningsByDate -> getEarningsByDate(startDate, endDate, pageSize, pageNumber, period,earning, timeOffset)
            is ViewState.GetEarningsByPayout -> getEarningsByPayout(startDate, endDate, pageSize, pageNumber)
            is ViewState.GetBonusDetails -> getBonusDetails(dmBonusDetails, bonusDetails)
        }
    }
}
