/*
 * Fetches the consent form list from ApiUrls.CONSENT_FORM_API and turns each outcome into a
 * ConsentFormResult posted on consentFormDetailsResults, which the list activity observes.
 * handleActions is the entry point: an Idle action runs fetchConsentForms. That method checks
 * connectivity first and otherwise makes an authenticated request whose listener maps errors,
 * status codes and empty data to either a message or a ConsentFormRequest. _result is the only
 * state and keeps just its latest value, so each fetch overwrites the previous outcome.
 */
package com.norvalia.tracknext.ui.consentForm.list

import android.content.Context
import androidx.lifecycle.LiveData
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.response.consentForm.ConsentFormResponseModel
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import javax.inject.Inject
import org.json.JSONObject
import unnamed.AnalyticsUtility
import unnamed.ApiDataSource
import unnamed.ApiError
import unnamed.ApiResponseListener
import unnamed.ApiUrls
import unnamed.BaseViewModel
import unnamed.CommonUtility
import unnamed.ConsentFormRequest
import unnamed.ConsentFormResult
import unnamed.CrashReporter
import unnamed.DateUtils
import com.google.gson.GsonBuilder
import unnamed.LabelsRepository
import unnamed.Logger
import androidx.lifecycle.MutableLiveData
import unnamed.PreferencesManager
import unnamed.ResultState

class ConsentFormListPresenter @Inject constructor(private val mContext: Context,private var apiDataSource: ApiDataSource,private var labelsRepository : LabelsRepository
                                       ,private var preferencesManager: PreferencesManager,private var analyticsUtility: AnalyticsUtility ) : BaseViewModel() {
    private val _tag = ConsentFormListPresenter::class.java.simpleName


    /**
     * The private mutable side, which consentFormDetailsResults exposes read-only so that only
     * this presenter posts results.
     */
    private var _result: MutableLiveData<ConsentFormResult> =
        MutableLiveData()
    val consentFormDetailsResults: LiveData<ConsentFormResult> = _result



    private fun fetchConsentForms() {
        // When offline, posts the localized network_error message without making any request. The
        // screen shows it and drops the loading bar.
        if ( !CommonUtility.isConnectedToNetwork(mContext)) {
            _result.value =
                ConsentFormResult(
                    message = CommonUtility.getLocalizedString("network_error", mContext.getString(R.string.network_error),labelsRepository))

        } else {
            try {
                Logger.info(_tag, "consentFormListAPI: ==>  ${ApiUrls.CONSENT_FORM_API}")

                // Outcomes come back through the listener's onError or onSuccess. The surrounding
                // try covers only exceptions thrown by request itself, and the body passed is an
                // empty string.
                apiDataSource.request(
                    method = 1,auth = true,
                    url = ApiUrls.CONSENT_FORM_API, "",
                    object : ApiResponseListener {
                        override fun onError(error: ApiError) {
                            Logger.error(_tag, "consentFormListAPI onError: api - $error")
                            // An AuthFailure's own message wins. Other errors, and an AuthFailure
                            // whose message is null, fall back to CommonUtility.getErrorMessage.
                            var errorMsg =
                                (error as? ApiError.AuthFailure)?.message ?: CommonUtility.getErrorMessage(
                                    error,
                                    mContext,
                                    labelsRepository
                                )
                            Logger.error(_tag, "consentFormListAPI onError: api errorMsg - $errorMsg")
                            _result.value = ConsentFormResult(message = errorMsg)
                            CrashReporter.getInstance().log("consentFormListAPI Error api - $errorMsg")
                            CrashReporter.getInstance().log(error.message)
                        }

                        override fun onSuccess(jsonObject: JSONObject) {
                            // Lenient Gson parsing of the response text into
                            // ConsentFormResponseModel. The raw jsonObject is also kept and
                            // forwarded with non-empty data.
                            val consentForm = GsonBuilder().setLenient().create().fromJson(jsonObject.toString(), ConsentFormResponseModel::class.java)

                            // On every successful response, before its status is checked, a line
                            // made of the formatted current time, the API name and the URL is
                            // written to APICallLogs.txt through NorvaLiaLocationService.writeLog.
                            val current =
                                DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                            val userActionData =
                                "$current : consentFormListAPI : ${ApiUrls.CONSENT_FORM_API}"
                            NorvaLiaLocationService.writeLog(
                                mContext,
                                userActionData,
                                "APICallLogs.txt"
                            )

                            // When parsing yields null, nothing is posted for this response.
                            consentForm?.let {
                                Logger.info(_tag, "consentFormListAPI onResponse :-" + consentForm)
                                // A null status falls into the else branch like any other non-200.
                                // For example, status 500 with message Denied posts
                                // ConsentFormResult(message = Denied).
                                if (consentForm.status != null && consentForm.status == 200) {
                                    // Null and empty data both map to EmptyData, which the screen
                                    // shows as its no-data state.
                                    if (consentForm.data.isNullOrEmpty()) {
                                        _result.value = ConsentFormResult(
                                            consentFormRequest = ConsentFormRequest.EmptyData(
                                                labelsRepository = labelsRepository
                                            )
                                        )
                                    } else {
                                        _result.value = ConsentFormResult(
                                            consentFormRequest = ConsentFormRequest.ConsentFormAPICall(
                                                consentFormResponseModel = consentForm, jsonObject = jsonObject
                                            )
                                        )
                                    }
                                }

                                else {
                                    // Non-200 status: show the server message, or an empty one
                                    if (!consentForm.message.isNullOrEmpty())
                                    _result.value = ConsentFormResult(message = consentForm.message)
                                    else
                                    _result.value =ConsentFormResult(message = "")
                                }

                            }

                        }

                    }
                )
            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)
                // Posts an empty message so the observer still dismisses the loading bar.
                _result.value =ConsentFormResult(message = "")
            }

        }
    }
    /**
     * Only ResultState.Idle triggers work, and any other state passes through the when unhandled.
     */
    fun handleActions(consentFormListActions: ResultState){
        when (consentFormListActions) {
            is ResultState.Idle -> { fetchConsentForms() }
        }
    }

}
