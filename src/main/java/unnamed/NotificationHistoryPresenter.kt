/*
 * Presenter for a notification history screen that turns user actions into API requests and
 * reports the outcomes through mView. Each public action first checks connectivity; when offline
 * it shows a localized network error and returns without sending anything. The history, mark-read
 * and consent flows each send one request, and that request's listener updates the view. The
 * new-order check builds its URL from a form structure and, on success, chains
 * fetchNotDeliveredComments when no reasons are cached. The gson field is created only in the
 * history and new-order success handlers and is read by the consent and reasons handlers, so those
 * depend on an earlier successful call.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.response.ReasonsResponse
import com.norvalia.tracknext.dataSource.domain.response.consentForm.ConsentFormResponseModel
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import com.norvalia.tracknext.dataSource.domain.response.NewOrderResponse
import com.norvalia.tracknext.dataSource.domain.response.NewOrderResponse.NewOrderResponseData as OrderItem
import unnamed.FormStructureListResponse.FormBean
import unnamed.NotificationResponse.NotificationItem

/**
 * Every dependency is injected. mView receives all results, and the repositories supply labels,
 * cached forms, reasons and the logged-in user.
 */
class NotificationHistoryPresenter @Inject constructor(
    private val context: Context,
    private var apiDataSource: ApiDataSource,
    private var labelsRepository: LabelsRepository,
    private var preferencesManager: PreferencesManager,
    private var formBuilderRepository: FormBuilderRepository,
    private var reasonsRepository: ReasonsRepository,
    private var userRepository: UserRepository,
    private var mView: NotificationView
) : BaseViewModel(), ActivityPresenter {
    private var isOnDemandSMVM: Boolean = false
    /**
     * Shared parser, null until a history or new-order response succeeds. Each of those handlers
     * replaces it, and the history one uses a lenient builder.
     */
    private var gson: Gson? = null
    private var gsonBuilder: GsonBuilder? = null
    private var completedOrderList: List<OrderItem>? = null
    private var shipmentsToSend: List<NotificationItem>? = null
    /**
     * Form layout for the new-order screen. It is refreshed on each fetchNewOrderStatus call and
     * decides whether the fieldKeys query parameter is sent.
     */
    private var formStructure: FormBean? = null

    companion object {
        private val TAG = NotificationHistoryPresenter::class.java.simpleName
    }

    init {
        Logger5.logInfo(TAG, "Initializing NotificationHistoryPresenter View")
        if (mView == null) {
            Logger5.logInfo(TAG, "NotificationHistoryPresenter is null")
        } else {
            Logger5.logInfo(TAG, "NotificationHistoryPresenter is initialized")
        }
    }

    /**
     * Fetches the full consent form list and opens the dialog for id only if that id appears in
     * it. A network error, an unparsable body or a missing id shows the consent error instead.
     */
    override fun openConsentForm(id: String?) {
        if (!CommonUtility.isConnectedToNetwork(context)) {//no internet connection check
            mView.showMessage(
                CommonUtility.getLocalizedString(
                    "network_error",
                    context.resources.getString(R.string.network_error),
                    labelsRepository
                ), SnackbarHelper.MessageType.ERROR, 0
            )
            return
        }
        Logger5.logInfo(TAG, "ConsentFormAPI in NOtification Item Click: " + ApiUrls.CONSENT_FORM_API)
        apiDataSource.sendJsonObjectRequest(
            1,
            true,
            ApiUrls.CONSENT_FORM_API,
            "",
            object : ApiResponseListener {

                override fun onError(error: ApiError) {
                    Logger5.logInfo(TAG, "ConsentFormAPI: Error " + ApiUrls.CONSENT_FORM_API)
                    mView.showConsentFormError()
                }

                override fun onSuccess(jsonObject: JSONObject) {
                    // gson is null unless a history or new-order response has already succeeded;
                    // in that case the model is null and the error branch below runs.
                    val consentFormResponseModel =
                        gson?.fromJson(jsonObject.toString(), ConsentFormResponseModel::class.java)

                    // Every response that reaches onSuccess appends a timestamped line naming the
                    // endpoint to APICallLogs.txt, including ones that end in the consent error.
                    val log =
                        DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " +
                                "consentFormListAPI" + " : " + ApiUrls.CONSENT_FORM_API
                    NorvaLiaLocationService.writeLog(
                        context,
                        log,
                        "APICallLogs.txt"
                    )
                    if (consentFormResponseModel != null) {

                        // Ids are compared as strings, so an item whose id is 42 matches id "42".
                        // A null data list yields null, which is not true, so it falls to the
                        // error.
                        var isConsentFormExists: Boolean? =
                            consentFormResponseModel.data?.any { it -> it.id.toString() == id }
                        if (isConsentFormExists == true) {
                            mView.openConsentDialog(id, jsonObject)
                        } else {
                            mView.showConsentFormError()
                        }
                    } else {
                        mView.showConsentFormError()
                    }
                }
            }
        )
    }


    /**
     * Loads one page of notification history, 50 items per page. The page can be filtered by an
     * optional date range, module categories and search text, and the page number is passed with
     * the data to showNotifications.
     */
    override fun fetchNotificationHistory(
        page: Int,
        startDate: String?,
        endDate: String?,
        categoryTypes: MutableList<String>?,
        searchView: String?
    ) {
        if (!CommonUtility.isConnectedToNetwork(context)) {
            mView.showMessage(
                CommonUtility.getLocalizedString(
                    "network_error",
                    context.resources.getString(R.string.network_error),
                    labelsRepository
                ), SnackbarHelper.MessageType.ERROR, 0
            )
            return
        } else {
            // For page 2 the query part becomes ?type=DELIVERYMEDIUM&pageNumber=2&pageSize=50
            // after the history endpoint.
            var url = StringBuilder()
            url.append(ApiUrls.NOTIFICATION_HISTORY_API)
            url.append("?type=DELIVERYMEDIUM")
            url.append("&pageNumber=$page")
            url.append("&pageSize=50")
            // Category filters travel as a JSON array in the body, while paging and the fixed
            // DELIVERYMEDIUM type go in the query string.
            val module = JSONArray(categoryTypes)

            val params = JSONObject()
            // On Android's JSONObject, putting a null value removes the key, so filters that are
            // absent are left out of the body.
            params.put("startDateFilter", startDate)
            params.put("endDateFilter", endDate)
            params.put("searchBytext", searchView)
            params.put("module", module)
            Logger5.logDebug(TAG, "makeRequest: $url")

            apiDataSource.sendJsonObjectRequest(
                2,
                true,
                url.toString(),
                params.toString(),
                object : ApiResponseListener {
                    override fun onError(error: ApiError) {
                        // A transport error hides the progress indicator and shows a message built
                        // from the error.
                        mView.hideProgress()
                        mView.showMessage(
                            CommonUtility.showErrorToast(
                                TAG,
                                context,
                                error,
                                labelsRepository
                            ), SnackbarHelper.MessageType.ERROR, 0
                        )
                    }

                    override fun onSuccess(response: JSONObject) {
                        try {
                            // A lenient parser is rebuilt for every page and stored in the shared
                            // field, which the consent-form handler later reads.
                            gsonBuilder = GsonBuilder().setLenient()
                            gson = gsonBuilder?.create()
                            val notificationResponse: NotificationResponse? = gson?.fromJson(
                                response.toString(),
                                NotificationResponse::class.java
                            )
                            // The loading flag is cleared before the status is checked, so it is
                            // reset whatever status the server returned.
                            val loadingFlag = mView.isLoading()
                            if (loadingFlag) {
                                mView.setLoading(false)
                            }
                            Logger5.logDebug(TAG, "onResponse :-$notificationResponse")
                            // Only 200, 500 and 403 update the view. A 200 with null data, or any
                            // other status, leaves the screen as it is.
                            if (notificationResponse != null && notificationResponse.status == 200) {
                                if (notificationResponse?.data != null) {
                                    mView.showNotifications(notificationResponse.data!!, page)
                                }
                            } else if (notificationResponse != null && notificationResponse.status == 500) {
                                mView.showMessage(
                                    CommonUtility.getLocalizedString(
                                        "server_error",
                                        context.resources.getString(R.string.server_error_k),
                                        labelsRepository
                                    ), SnackbarHelper.MessageType.ERROR, 0
                                )
                            } else if (notificationResponse != null && notificationResponse.status == 403) {
                                mView.showForbiddenError()
                            }

                        } catch (e: Exception) {
                            // An exception while parsing or updating the view also clears the
                            // loading flag and is reported as a server error.
                            Logger5.logException(e)
                            mView.setLoading(false)
                            mView.showMessage(
                                CommonUtility.getLocalizedString(
                                    "server_error",
                                    context.resources.getString(R.string.server_error_k),
                                    labelsRepository
                                ), SnackbarHelper.MessageType.ERROR, 0
                            )
                        }
                    }

                })
        }
    }

    /**
     * Checks whether new orders exist. It resolves the new-order form structure, requests the form
     * data, then shows either the new orders or the new-order error, and afterwards may fetch
     * delivery reasons.
     */
    override fun fetchNewOrderStatus(apiParam: String) {
        if (!CommonUtility.isConnectedToNetwork(context)) {//no internet connection check
            mView.showMessage(
                CommonUtility.getLocalizedString(
                    "network_error",
                    context.resources.getString(R.string.network_error),
                    labelsRepository
                ), SnackbarHelper.MessageType.ERROR, 0
            )
            return
        }
        formStructure = getFormStructure(NorvaLiaConstants.NEW_ORDER_LIST_SCREEN)

        // The query carries the app's version code and package name. fieldKeys is appended only
        // when a form structure was found with a non-null structure, and it lists the ids
        // collected from that structure.
        val url = Uri.parse(ApiUrls.FORM_STRUCTURE_URL).buildUpon()
        url.appendQueryParameter(
            "version",
            PackageInfoUtils.getVersionCode(context).toString()
        )
        url.appendQueryParameter("paramkey", PackageInfoUtils.getPackageName(context))
        formStructure?.let {
            if (it.structure != null) {
                url.appendQueryParameter(
                    "fieldKeys",
                    CommonUtility.collectFieldIds(formStructure)
                )
            }
        }
        val urlStr = url.build().toString()
        Logger5.logDebug(TAG, urlStr)

        apiDataSource.sendJsonObjectRequest(
            1,
            true,
            urlStr,
            "",
            object : ApiResponseListener {
                override fun onError(error: ApiError) {
                    Logger5.logError(error)
                    // An expired session forces logout of the stored user, if there is one,
                    // instead of showing the new-order error.
                    if (CommonUtility.isSessionExpired(error)) {
                        val user = userRepository.getLoggedInUser()
                        if (user != null) {
                            userRepository.logoutUser(
                                user,
                                preferencesManager,
                                "FORCED_LOGOUT"
                            )

                        }
                    } else {
                        mView.showNewOrderError()
                    }
                }

                override fun onSuccess(jsonObject: JSONObject) {
                    try {
                        // Unlike the history handler, this builds a strict parser, and that parser
                        // becomes the shared one used by fetchNotDeliveredComments.
                        gsonBuilder = GsonBuilder()
                        gson = gsonBuilder!!.create()
                        val newOrderResponse =
                            gson!!.fromJson(jsonObject.toString(), NewOrderResponse::class.java)


                        Logger5.logDebug(TAG, "STATUS NEW ORDER : " + newOrderResponse.status)
                        Logger5.logDebug(TAG, " Response Data : $jsonObject")
                        // Only status 200 with at least one order shows the new orders. An empty
                        // or null list, and every other status, show the same error.
                        if (newOrderResponse.status == 200) {
                            if (newOrderResponse.data != null && newOrderResponse.data!!.size > 0) {
                                mView.showNewOrders()
                            } else {
                                mView.showNewOrderError()
                            }
                        } else if (newOrderResponse.status == 500) {
                            mView.showNewOrderError()
                        } else if (newOrderResponse.status == 403) {
                            mView.showNewOrderError()
                        } else {
                            mView.showNewOrderError()
                        }

                        // Runs after any parsed response, whatever its status, so reasons are
                        // requested each time the ALL list is still empty.
                        if (reasonsRepository.getReasons("ALL").isEmpty()) {
                            fetchNotDeliveredComments()
                        }

                    } catch (e: Exception) {
                        // Failures here go only to the crash reporter and the log; the view is not
                        // told.
                        CrashReporter.getInstance().recordException(e)
                        Logger5.logException(e)
                    }
                }

            })
    }

    /**
     * Sends the read flag for one notification and, on success, lets the view update that item.
     * The body holds the flag, the referenceId and the item's notificationType.
     */
    override fun markNotificationRead(
        isReadFl: String?,
        referenceId: String?,
        notificationHistoryModel: NotificationItem
    ) {
        if (!CommonUtility.isConnectedToNetwork(context)) {//no internet connection check
            mView.showMessage(
                CommonUtility.getLocalizedString(
                    "network_error",
                    context.resources.getString(R.string.network_error),
                    labelsRepository
                ), SnackbarHelper.MessageType.ERROR, 0
            )
            return
        }
        Logger5.logInfo(TAG, "callReadUnreadAPICall in NOtification Item Click: " + ApiUrls.READ_UNREAD_NOTIFICATION_HISTORY)
        val jsonObject = JSONObject()
        jsonObject.put("isReadFl", isReadFl)
        jsonObject.put("referenceId", referenceId)
        jsonObject.put("notificationType", notificationHistoryModel.notificationType)

        apiDataSource.sendJsonObjectRequest(
            2,
            true,
            ApiUrls.READ_UNREAD_NOTIFICATION_HISTORY,
            jsonObject.toString(),
            object : ApiResponseListener {

                // A failed request is only logged, and the view is not updated.
                override fun onError(error: ApiError) {
                    Logger5.logInfo(
                        TAG,
                        "callReadUnreadAPICall: Error " + ApiUrls.READ_UNREAD_NOTIFICATION_HISTORY
                    )

                }

                // The response body is not inspected, so any successful reply updates the item.
                override fun onSuccess(jsonObject: JSONObject) {
                    Logger5.logWarning(TAG, "callReadUnreadAPICall onSuccess: getStatus ")
                    mView.updateNotificationStatus(referenceId, notificationHistoryModel)
                }
            }
        )
    }

    /**
     * Returns the stored form for sectionName when the repository has one, and otherwise parses a
     * dynamic structure for it. A null name throws at the non-null assertion.
     */
    fun getFormStructure(sectionName: String?): FormBean? {
        // The repository is queried twice: once to test for the form and once to return it.
        return if (formBuilderRepository.findFormByName(sectionName!!) != null) {
            formBuilderRepository.findFormByName(sectionName)
        } else {
            CommonUtility.parseDynamicStructure(
                context,
                sectionName
            )
        }
    }

    /*
         * Method to get list of Not Delivered Reasons from API.
         * */
    fun fetchNotDeliveredComments() {
        try {
            // When offline, nothing is requested and nothing is shown to the user.
            if (!CommonUtility.isConnectedToNetwork(context)) {
                CommonUtility.getLocalizedString(
                    "network_error",
                    context.resources.getString(R.string.network_error),
                    labelsRepository
                )
            } else {
                Logger5.logInfo(TAG, "getnotDeliveredComments: " + ApiUrls.NOT_DELIVERED_COMMENTS_API)
                // One request fetches all seven reason categories listed in the type parameter.
                apiDataSource.sendJsonObjectRequest(
                    1,
                    true,
                    ApiUrls.NOT_DELIVERED_COMMENTS_API + "?type=NOTDELIVERED,NOTPICKEDUP,PARTIALDELIVERY,REJECTREASON,CUSTOMERRELATION,PAYMENTREASON,CASHTRANSACTIONREASON",
                    "",
                    object : ApiResponseListener {
                        override fun onError(error: ApiError) {
                            Logger5.logError(error)
                        }

                        override fun onSuccess(`object`: JSONObject) {
                            // Relies on gson already being set, which holds when this is reached
                            // from the new-order success handler.
                            val reasonsResponse =
                                gson!!.fromJson(
                                    `object`.toString(),
                                    ReasonsResponse::class.java
                                )
                            val responseList = reasonsResponse.data
                            val message = reasonsResponse.message
                            val errorCode = reasonsResponse.status
                            // Only a 200 with non-null data updates the repository. A 500 is
                            // logged, and other statuses are ignored.
                            when (errorCode) {
                                200 -> {
                                    Logger5.logInfo(TAG, "onResponse: GET_COMMENT $responseList")
                                    if (responseList != null) {
                                        reasonsRepository.setReasons(responseList)
                                    }
                                }
                                500 -> {
                                Logger5.logInfo(TAG, "onResponse: comments 500 $message")
                                }
                            }
                        }

                    })
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
            Logger5.logException(e)
        }

    }

}
