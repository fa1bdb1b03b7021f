/*
 * Turns settings-screen actions into label and language requests to the backend, and reports every
 * outcome as a SettingsResults emitted on one shared ResultLiveData that the screen observes.
 * handleAction routes each action to a method. The two network methods first check connectivity
 * and emit a localized network error without calling the API when offline. Otherwise they pass a
 * listener that emits either a UiEvent or an error string from its callbacks. loadSettings emits
 * an event straight away without any request.
 */
package com.norvalia.tracknext.ui.settings

import android.content.Context
import androidx.lifecycle.LiveData
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.norvalia.tracknext.R
import javax.inject.Inject
import org.json.JSONObject
import unnamed.ApiDataSource
import unnamed.ApiError
import unnamed.ApiResponseListener
import unnamed.ApiUrls
import unnamed.AnalyticsUtility
import unnamed.BaseViewModel
import unnamed.CommonUtility
import unnamed.CrashReporter
import unnamed.CustomFieldsRepository
import unnamed.LabelsRepository
import unnamed.LanguageRepository
import unnamed.LanguageUpdateResponse
import unnamed.Logger5
import unnamed.MenuAccessRepository
import unnamed.PreferencesManager
import unnamed.ResultLiveData
import unnamed.SettingsAction
import unnamed.SettingsResults
import unnamed.UiEvent
import unnamed.UserRepository

class SettingsPresenter @Inject constructor(
        private val mContext: Context,
        private var apiDataSource: ApiDataSource,
        private var labelsRepository: LabelsRepository,
        private var preferencesManager: PreferencesManager,
        private var customFieldsRepository: CustomFieldsRepository,
        private var analyticsUtility: AnalyticsUtility,
        private var menuAccessRepository: MenuAccessRepository,
        private var userRepository: UserRepository,
        private var languageRepository: LanguageRepository

) : BaseViewModel() {

    /**
     * The only writer of results; callers see it through settingsResults as read-only LiveData, so
     * emits happen only inside this class.
     */
    private var _result = ResultLiveData<SettingsResults>()
    val settingsResults: LiveData<SettingsResults> = _result
    private val _tag = SettingsPresenter::class.java.simpleName


    /**
     * Each action type maps to exactly one method, and its fields are passed through unchanged.
     */
    fun handleAction(settingsActions: SettingsAction) {
        when (settingsActions) {
            is SettingsAction.RetrieveLabels -> retrieveLabels(settingsActions.key, settingsActions.labelList, settingsActions.startIndex, settingsActions.endIndex)
            is SettingsAction.UpdateLanguage -> updateLanguage(settingsActions.language)
            is SettingsAction.LoadSettings -> loadSettings()
        }
    }

    /**
     * Sends the labels between startIndex and endIndex of labelList as one batch; on success the
     * raw JSON is handed, with key, to a BatchingLabels event for the UI to process.
     */
    fun retrieveLabels(key: String, labelList: Array<String>, startIndex: Int, endIndex: Int) {
        if (!CommonUtility.isConnectedToNetwork(mContext)) {
            _result.emit(SettingsResults(error =
                    CommonUtility.getLocalizedString("network_error",
                            mContext.getString(R.string.network_error),labelsRepository
                    )
            ))
        } else {
            // The caller's array is changed in place: its first slot is replaced by the stored
            // "cur_symbol_" preference before the batch body is built from it.
            try {
                labelList[0] = preferencesManager.getString("cur_symbol_")
            } catch (npe: NullPointerException) {
                Logger5.d(_tag, npe.message)
            }

            Logger5.d(_tag, "retrieveLabels:* response labelList ==> ${labelList.size}")
            Logger5.d(_tag, "retrieveLabels:* START API TIME ==> START TIME")

            // The request body is the text form of whatever getBatchLabelsList builds from the
            // array and index range.
            apiDataSource.request(method = 2, auth = true, url = ApiUrls.LABEL_CALL_URL, body = CommonUtility.getBatchLabelsList(labelList, startIndex, endIndex).toString(),
                    responseListener = object : ApiResponseListener {
                        override fun onError(error: ApiError) {
                            Logger5.e(_tag, "onError: retrieveLabels api - $error")
                            // An auth failure's own message is shown as is; any other error, or an
                            // auth failure whose message is null, falls back to getErrorMessage.
                            val authFailureError = error as? ApiError.AuthFailure
                            val errorMsg = authFailureError?.message
                                    ?: CommonUtility.getErrorMessage(error, mContext, labelsRepository)
                            Logger5.e(_tag, "onError: retrieveLabels api errorMsg - $errorMsg")

                            // The UI gets the error before it is sent to the crash reporter, so
                            // logging never delays the message.
                            _result.emit(SettingsResults(error = errorMsg))
                            CrashReporter.getInstance().log("Error in retrieveLabels api - $errorMsg")
                            CrashReporter.getInstance().log(error.message)
                        }

                        override fun onSuccess(jsonObject: JSONObject) {
                            _result.emit(SettingsResults(UiEvent.BatchingLabels(key, jsonObject, labelsRepository)))
                        }
                    })
        }
    }

    /**
     * Asks the backend to switch the user's language and turns the parsed reply into either an
     * UpdateLanguage event or an error.
     */
    fun updateLanguage(locale: String) {
        if (!CommonUtility.isConnectedToNetwork(mContext)) {
            _result.emit(SettingsResults(error =
                    CommonUtility.getLocalizedString("network_error",
                            mContext.getString(R.string.network_error),labelsRepository
                    )
            ))
            // The early return keeps the request from being sent while offline.
            return
        }
        val stringBuilder = StringBuilder()
        stringBuilder.append(ApiUrls.UPDATE_LANGUAGE_URL)
        // With locale "fr" the URL becomes UPDATE_LANGUAGE_URL followed by "?locale=fr"; the value
        // is appended exactly as given, and the request body is empty.
        stringBuilder.append("?locale=" + locale)
        Logger5.i(_tag, "updateLanguage: $stringBuilder")
        apiDataSource.request(method = 3, auth = true, url = stringBuilder.toString(), body = "",
                responseListener = object : ApiResponseListener {
                    override fun onError(error: ApiError) {
                        Logger5.e(_tag, "onError: updateLanguage api - $error")

                        val authFailureError = error as? ApiError.AuthFailure
                        val errorMsg = authFailureError?.message
                                ?: CommonUtility.getErrorMessage(error, mContext, labelsRepository)
                        Logger5.e(_tag, "onError: updateLanguage api errorMsg - $errorMsg")
                        _result.emit(SettingsResults(error = errorMsg))
                        CrashReporter.getInstance().log("Error in updateLanguage api - $errorMsg")
                        CrashReporter.getInstance().log(error.message)
                    }

                    override fun onSuccess(jsonObject: JSONObject) {
                        try {
                            val mapper = ObjectMapper()
                            mapper.enable(SerializationFeature.INDENT_OUTPUT)
                            mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL)
                            // The JSON object is turned back into text so Jackson can map it onto
                            // LanguageUpdateResponse.
                            val response = mapper.readValue(jsonObject.toString(), LanguageUpdateResponse::class.java)
                            // Order matters: code 200 wins even if a message is present; otherwise
                            // a non-empty message becomes the error, e.g. code 500 with "Bad"
                            // emits error "Bad"; any other non-null reply emits an empty error,
                            // and a null reply emits nothing.
                            when {
                                response?.code == 200 -> _result.emit(SettingsResults(UiEvent.UpdateLanguage(response.message,labelsRepository, customFieldsRepository )))
                                response?.message != null && response.message?.isNotEmpty() == true -> {
                                    _result.emit(SettingsResults(error = response.message))
                                }
                                response != null -> {
                                    _result.emit(SettingsResults(error = ""))
                                }
                            }
                        } catch (e: Exception) {
                            Logger5.logException(e)
                            _result.emit(SettingsResults(error = ""))
                        }
                    }
                })
    }

    /**
     * Needs no network: it emits a ShowCustomTitle event at once, carrying the repositories and
     * helpers the screen uses to build its title.
     */
    fun loadSettings() {
        _result.emit(SettingsResults(UiEvent.ShowCustomTitle(labelsRepository, analyticsUtility, preferencesManager, menuAccessRepository, userRepository, languageRepository)))
    }


}
