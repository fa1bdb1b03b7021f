/*
 * Turns consent-form actions from the view into ConsentFormDetailsState values published through
 * one LiveData. handleAction routes each action: LoadDetails emits a DetailsRequest at once,
 * FetchForm asks the consent-form endpoint for forms, and SubmitResponse sends the user's answer
 * as a JSON body. Both network methods check connectivity first. Every failure path (offline, API
 * error, non-200 status, or an exception while starting the call) emits a state that carries only
 * a message. Each successful response also appends a timestamped line to APICallLogs.txt before
 * its status is examined.
 */
package com.norvalia.tracknext.ui.consentForm.details

import android.content.Context

import androidx.lifecycle.LiveData

import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.response.BaseDynamicStructureResponse
import com.norvalia.tracknext.dataSource.domain.response.consentForm.ConsentFormResponseModel
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

import unnamed.AnalyticsUtility
import unnamed.ApiDataSource
import unnamed.ApiError
import unnamed.ApiResponseListener
import unnamed.ApiUrls
import unnamed.BaseViewModel
import unnamed.CommonUtility
import unnamed.ConsentFormDetailsAction
import unnamed.ConsentFormDetailsResult
import unnamed.ConsentFormDetailsState
import unnamed.CrashReporter
import unnamed.DateUtils2
import unnamed.LabelsRepository
import unnamed.Logger
import unnamed.PreferencesManager
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.squareup.moshi.Moshi

class ConsentFormDetailsPresenter @Inject constructor(private val mContext: Context,
                                                      private val apiDataSource: ApiDataSource,
                                                      private val labelsRepository: LabelsRepository,
                                                      private val preferencesManager: PreferencesManager,
                                                      private val analyticsUtility: AnalyticsUtility
) : BaseViewModel() {


    /**
     * Shared by every method; each call replaces the previous state, and the view observes it
     * through consentFormDetailsResults.
     */
    private val _result: MutableLiveData<ConsentFormDetailsState> = MutableLiveData()
    private val _tag: String = ConsentFormDetailsPresenter::class.java.simpleName
    val consentFormDetailsResults: LiveData<ConsentFormDetailsState> = _result

    /**
     * Makes no network call; it packs the repositories and the given arguments into a
     * DetailsRequest so the view can render the details itself.
     */
    fun loadConsentDetails(consentId: Long, consentName: String?, consentType: String?, consentData: String?) {
        _result.setValue(
                ConsentFormDetailsState(
                        ConsentFormDetailsResult.DetailsRequest(
                                labelsRepository,
                                analyticsUtility,
                                preferencesManager,
                                consentId, consentName, consentType, consentData
                        )
                )
        )
    }

    /**
     * When offline, it emits the localized network_error text and never builds or sends the
     * request.
     */
    fun submitConsentResponse(jsonArray: JSONArray?, consentId: Long, consentName: String?, message: String?, extra: Any?) {


        if (!CommonUtility.isConnectedToNetwork(mContext)) {
            _result.setValue(ConsentFormDetailsState(
                    message = CommonUtility.getLocalizedString("network_error", mContext.getString(R.string.network_error), labelsRepository)
            ))
        } else {

            // buildRequestBody returns a JSONObject typed as Any, so toString gives the JSON text
            // used as the request body.
            val jsonArg = buildRequestBody(jsonArray, consentId, consentName, message).toString()

            try {
                Logger.e(_tag, "consentFormListAPI: ==>  " + ApiUrls.CONSENT_FORM_ACCEPT_REJECT_API)
                Logger.e(_tag, "consentFormDetailsAPI: ==> 109 ")

                // Unlike fetchConsentForm, the first argument is 2 and a JSON body is sent;
                // results arrive through the listener below.
                apiDataSource.callApi(
                        2,
                        true,
                        ApiUrls.CONSENT_FORM_ACCEPT_REJECT_API,
                        jsonArg,
                        object : ApiResponseListener {

                            override fun onError(error: ApiError) {
                                Logger.log(_tag, "onError: onTripDetails api - $error")
                                // An AuthFailure supplies its own message; any other error is
                                // turned into text by CommonUtility.getErrorMessage.
                                val errorMessage: String = (error as? ApiError.AuthFailure)?.getMessage()
                                        ?: CommonUtility.getErrorMessage(error, mContext, labelsRepository)
                                Logger.log(_tag, "onError: onTripDetails api errorMsg - $errorMessage")
                                _result.setValue(ConsentFormDetailsState(
                                        message = errorMessage
                                ))



                                // Both the mapped message and the raw error message go to the
                                // crash log.
                                CrashReporter.getInstance().log("Error in onTripDetails api - $errorMessage")
                                CrashReporter.getInstance().log(error.getMessage())
                            }

                            override fun onSuccess(response: JSONObject) {

                                // Cleared on every successful response, before the body is even
                                // parsed.
                                preferencesManager.putBoolean("any_intent_fired", false)


                                // Parsed here with Moshi, whereas fetchConsentForm uses lenient
                                // Gson; a body that Moshi cannot parse throws inside this
                                // callback.
                                val baseDynamicStructureResponse: BaseDynamicStructureResponse? = Moshi.Builder().build().adapter(BaseDynamicStructureResponse::class.java).fromJson(response.toString())
                                // The log line has the form '<date time> : consentFormListAPI :
                                // <url>'.
                                val callLog: String = (DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                        .toString() + " : " + "consentFormListAPI" + " : "
                                        + ApiUrls.CONSENT_FORM_ACCEPT_REJECT_API)
                                NorvaLiaLocationService.writeToLogFile(mContext, callLog, "APICallLogs.txt")

                                // When parsing yields null, no state is emitted for this response.
                                if (baseDynamicStructureResponse != null) {

                                    Logger.e(_tag, "onResponse :-$baseDynamicStructureResponse")

                                    // Status 200 emits ResponseSubmitted carrying the same message
                                    // that was sent as responseCTA. Otherwise the server's message
                                    // is shown, or an empty one when the server gave none.
                                    if (baseDynamicStructureResponse.status == 200) {

                                        _result.setValue(ConsentFormDetailsState(
                                                ConsentFormDetailsResult.ResponseSubmitted(
                                                        message,
                                                        labelsRepository,
                                                        preferencesManager
                                                )
                                        ))

                                    } else if (!baseDynamicStructureResponse.message.isNullOrEmpty()) {
                                        _result.setValue(ConsentFormDetailsState(
                                                message = baseDynamicStructureResponse.message
                                        ))
                                    } else {
                                        _result.setValue(ConsentFormDetailsState(
                                                message = ""
                                        ))
                                    }
                                }
                            }
                        })
            } catch (e: Exception) {
                // Exceptions thrown while logging or issuing the call are recorded and reported to
                // the view as an empty message.
                CrashReporter.getInstance().recordException(e)
                _result.setValue(ConsentFormDetailsState(
                        message = ""
                ))
            }
        }
    }

    /**
     * Requests consent forms with an empty body and the first argument 1; consentId is not sent
     * and only travels into the FormLoaded result.
     */
    fun fetchConsentForm(consentId: String?) {

        if (!CommonUtility.isConnectedToNetwork(mContext)) {
            _result.setValue(ConsentFormDetailsState(
                    message = CommonUtility.getLocalizedString("network_error", mContext.getString(R.string.network_error), labelsRepository)
            ))
        } else {
            try {
                Logger.e(_tag, "consentFormListAPI: ==>  " + ApiUrls.CONSENT_FORM_API)

                apiDataSource.callApi(
                        1,
                        true,
                        ApiUrls.CONSENT_FORM_API,
                        "",
                        object : ApiResponseListener {

                            override fun onError(error: ApiError) {
                                Logger.log(_tag, "consentFormListAPI onError: api - $error")
                                val errorMessage: String = (error as? ApiError.AuthFailure)?.getMessage()
                                        ?: CommonUtility.getErrorMessage(error, mContext, labelsRepository)
                                Logger.log(_tag, "consentFormListAPI onError: api errorMsg - $errorMessage")
                                // Same error handling as the submit call: the AuthFailure text
                                // comes first, otherwise the mapped message.
                                _result.setValue(ConsentFormDetailsState(
                                        message = errorMessage
                                ))

                                CrashReporter.getInstance().log(
                                        "consentFormListAPI Error api - $errorMessage"
                                )
                                CrashReporter.getInstance().log(error.getMessage())
                            }

                            override fun onSuccess(response: JSONObject) {

                                Logger.log(_tag, "callConsentFormAPI onSuccess: getStatus $response")


                                // Lenient Gson parsing tolerates some malformed JSON that strict
                                // parsing would reject.
                                val consentFormResponseModel: ConsentFormResponseModel? = GsonBuilder().setLenient().create().fromJson(response.toString(), ConsentFormResponseModel::class.java)

                                val callLog: String = (DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                        .toString() + " : " + "consentFormListAPI" + " : "
                                        + ApiUrls.CONSENT_FORM_API)
                                NorvaLiaLocationService.writeToLogFile(mContext, callLog, "APICallLogs.txt")


                                if (consentFormResponseModel != null) {

                                    // A missing status counts as failure, so a body without one
                                    // falls to the message branches.
                                    if (consentFormResponseModel.status != null && consentFormResponseModel.status == 200) {

                                        // A null or empty data list emits NoConsents instead of
                                        // FormLoaded; FormLoaded also carries the raw response
                                        // JSON alongside the parsed model.
                                        if (!consentFormResponseModel.data.isNullOrEmpty()) {

                                            _result.setValue(ConsentFormDetailsState(
                                                    ConsentFormDetailsResult.FormLoaded(
                                                            consentFormResponseModel,
                                                            response,
                                                            consentId
                                                    )
                                            ))
                                        } else {

                                            _result.setValue(ConsentFormDetailsState(
                                                    ConsentFormDetailsResult.NoConsents(
                                                            labelsRepository
                                                    )
                                            ))
                                        }


                                    } else if (!consentFormResponseModel.message.isNullOrEmpty()) {
                                        _result.setValue(ConsentFormDetailsState(
                                                message = consentFormResponseModel.message
                                        ))
                                    } else {
                                        _result.setValue(ConsentFormDetailsState(
                                                message = ""
                                        ))
                                    }
                                }
                            }
                        })
            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)
                // Recorded and shown as an empty message, as in submitConsentResponse.
                _result.setValue(ConsentFormDetailsState(
                        message = ""
                ))
            }
        }
    }

    /**
     * With Android's org.json, putting a null value removes the key, so a null message or
     * jsonArray leaves responseCTA or data out of the body.
     */
    fun buildRequestBody(jsonArray: JSONArray?, consentId: Long, consentName: String?, message: String?): Any {

        val objRequest = JSONObject()
        try {
            objRequest.put("consentId", consentId)
            objRequest.put("responseCTA", message)
            // The pattern appends a literal Z; the time value itself comes from
            // DateUtils2.getCurrentDate.
            objRequest.put("responseDt", DateUtils2.getCurrentDate("yyyy-MM-dd'T'HH:mm:ss'Z'"))
            objRequest.put("data", jsonArray)
        } catch (e: Exception) {
            Logger.e(_tag, e.message)
        }

        return objRequest
    }

    /**
     * Each action type maps to exactly one method, with its fields forwarded unchanged.
     */
    fun handleAction(consentFormDetailsActions: ConsentFormDetailsAction) {

        when (consentFormDetailsActions) {
            is ConsentFormDetailsAction.LoadDetails -> loadConsentDetails(
                    consentFormDetailsActions.consentId, consentFormDetailsActions.consentName, consentFormDetailsActions.consentType,
                    consentFormDetailsActions.consentData
            )
            is ConsentFormDetailsAction.SubmitResponse -> submitConsentResponse(
                    consentFormDetailsActions.jsonArray, consentFormDetailsActions.consentId,
                    consentFormDetailsActions.consentName, consentFormDetailsActions.message, consentFormDetailsActions.extra
            )
            is ConsentFormDetailsAction.FetchForm -> fetchConsentForm(
                    consentFormDetailsActions.consentId
            )
        }

    }

}
