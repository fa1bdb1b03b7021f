/*
 * Checks a password-reset form reached through a deep link and sends the reset request, reporting
 * every outcome as an AuthState on one LiveData. validateAndReset runs its checks in a fixed order
 * and stops at the first failure, posting an AuthState whose type names the field at fault. Only
 * when every check passes does it call buildAndSubmitReset, which builds the JSON body and then
 * either asks for the imei dialog or calls sendResetRequest. The request callback turns the
 * server's answer into states such as errorOccurred, redirectToLogin, redirectToForgotPassword or
 * dismissLoading. All posts go through LiveData.setValue, which Android allows only on the main
 * thread.
 */
package com.norvalia.tracknext.ui.passwordReset

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.widget.Toast

import androidx.lifecycle.LiveData

import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.response.BaseResponse

import java.util.regex.Pattern

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

import unnamed.ApiCallback
import unnamed.ApiDataSource
import unnamed.ApiError
import unnamed.ApiUrls
import kotlinx.coroutines.Dispatchers
import unnamed.AuthState
import unnamed.BaseViewModel
import unnamed.CommonUtility
import kotlinx.coroutines.CoroutineScope
import unnamed.CrashReporter
import unnamed.LabelsRepository
import unnamed.NorvaLiaConstants
import unnamed.Logger
import unnamed.PreferencesManager
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Job

class ResetPasswordPresenter @Inject constructor(
    private val apiDataSource: ApiDataSource,
    private val preferencesManager: PreferencesManager,
    private val labelsRepository: LabelsRepository,
    private val context: Context
) : BaseViewModel() {
    /**
     * Both scopes below are built on this one job, so cancelling it cancels coroutines started in
     * either scope.
     */
    private val viewModelJob = Job()
    private val viewModelMainScope = CoroutineScope(viewModelJob + Dispatchers.Main)
    private val viewModelIOScope = CoroutineScope(viewModelJob + Dispatchers.IO)

    /**
     * Observers get a read-only view of every AuthState posted by the methods below. The backing
     * MutableLiveData starts with no value, so nothing is delivered until the first post.
     */
    val onResetPasswordClick: LiveData<AuthState>
        get() = _validation
    private var _validation = MutableLiveData<AuthState>()

    /**
     * Reads the stored CLIENT_ID and returns the app-name text that CommonUtility builds for that
     * id.
     */
    fun getAppNameSpannable(): SpannableStringBuilder {
        val appName = CommonUtility.getSpannableAppNameByClientId(
            context,
            preferencesManager.getInt("CLIENT_ID")
        )
        return appName
    }

    fun getClientId(): Int {
        return preferencesManager.getInt("CLIENT_ID")
    }

    fun getUserId(): Int {
        return preferencesManager.getInt("USER_ID")
    }

    /**
     * Each call either posts exactly one failure state or submits the reset. Checks run in this
     * order: user name empty, password empty, password length, password pattern, confirmation
     * empty, mismatch, confirmation length, confirmation pattern. For example, password "abcdef1"
     * passes the length check (7) but has no uppercase letter, so it posts type "password" with
     * password_pattern.
     */
    fun validateAndReset(
        deepLinkUsername: String,
        password: String,
        confirmPassword: String,
        deepLinkToken: String,
        deepLinkUserId: Int
    ) {
        if (TextUtils.isEmpty(deepLinkUsername)) {
            val authState = AuthState()
            authState.type = "userName"
            authState.message = context.getString(R.string.username_is_empty_hint)
            _validation.setValue(authState)
        } else if (TextUtils.isEmpty(password)) {
            val authState = AuthState()
            authState.type = "password"
            authState.message = context.getString(R.string.password_is_empty_hint)
            _validation.setValue(authState)
        } else if (password.trim { it <= ' ' }.length < 6) {
            val authState = AuthState()
            authState.type = "password"
            authState.message = context.getString(R.string.password_minimum)
            _validation.setValue(authState)
        } else if (try {
                val patternPassword =
                    Pattern.compile("(?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).*")
                !patternPassword.matcher(password).matches()
            } catch (ex: Exception) {
                Logger.debug(TAG, ex.message)
                false
            }
        ) {
            val authState = AuthState()
            authState.type = "password"
            authState.message = context.getString(R.string.password_pattern)
            _validation.setValue(authState)
        } else if (TextUtils.isEmpty(confirmPassword)) {
            val authState = AuthState()
            authState.type = "confirmPassword"
            authState.message = context.getString(R.string.password_is_empty_hint)
            _validation.setValue(authState)
        } else if (confirmPassword != password) {
            val authState = AuthState()
            authState.type = "confirmPassword"
            authState.message = context.getString(R.string.password_mismatch)
            _validation.setValue(authState)
        } else if (confirmPassword.trim { it <= ' ' }.length < 6) {
            val authState = AuthState()
            authState.type = "confirmPassword"
            authState.message = context.getString(R.string.confirm_password_minimum)
            _validation.setValue(authState)
        } else if (try {
                val patternConfirmPassword =
                    Pattern.compile("(?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).*")
                !patternConfirmPassword.matcher(confirmPassword).matches()
            } catch (ex: Exception) {
                Logger.debug(TAG, ex.message)
                false
            }
        ) {
            val authState = AuthState()
            authState.type = "confirmPassword"
            authState.message = context.getString(R.string.confirm_password_pattern)
            _validation.setValue(authState)
        } else {
            // At this point confirmPassword equals password, so it is passed as the new password.
            buildAndSubmitReset(
                deepLinkUsername,
                confirmPassword,
                deepLinkToken,
                deepLinkUserId
            )
        }
    }

    fun buildAndSubmitReset(
        deepLinkUsername: String,
        newPassword: String,
        deepLinkToken: String,
        deepLinkUserId: Int
    ) {
        // The body is fully built before the imei check, but it is sent only when that check lets
        // the request through.
        var resetJsonObj = JSONObject()
        try {
            // Characters up to ' ' (spaces and control characters) are stripped from both ends, as
            // login strips them from the password it hashes. The length checks count the stripped
            // password.
            resetJsonObj.put("userName", deepLinkUsername.trim { it <= ' ' })
            resetJsonObj.put("newPassword", newPassword.trim { it <= ' ' })
            resetJsonObj.put("mode", NorvaLiaConstants.MOBILE_TYPE)
            resetJsonObj.put("token", deepLinkToken.trim { it <= ' ' })
            resetJsonObj.put("userId", deepLinkUserId)

            val imeiValidation = preferencesManager.getString("imei")
            // The comparison ignores case. When no imei is stored the literal is compared with
            // null and gives false, so the request is still sent.
            if ("permission_denied".equals(imeiValidation, true)) {
                val authState = AuthState()
                authState.type = "imeiDialog"
                authState.message = "ImeiDialog"
                _validation.setValue(authState)
            } else {
                // the request body holds the new password and the token, so only the user name is logged
                Logger.debug(TAG, "loginCLicked: loginJsonObj userName " + resetJsonObj.optString("userName"))
                sendResetRequest(resetJsonObj)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * send api call for reset
     */
    fun sendResetRequest(resetJsonObj: JSONObject) {
        Logger.debug(TAG, "resetPassword")
        // When there is no network, no request is made and only an errorOccurred state with
        // network_error is posted.
        if (CommonUtility.isConnectedToNetwork(context)) {
            apiDataSource.request(
                2,
                true,
                ApiUrls.PASSWORD_RESET,
                resetJsonObj.toString(),
                object : ApiCallback {
                    // showErrorToast returns the message text, which is reused in each log line
                    // and as the message of the posted state.
                    override fun onError(error: ApiError) {
                        val errorMsg = CommonUtility.showErrorToast(
                            TAG,
                            context,
                            error,
                            labelsRepository
                        )
                        CrashReporter.getInstance()
                            .log("Error in loginUser " + errorMsg)
                        CrashReporter.getInstance()
                            .log("Error in loginUser " + resetJsonObj.optString("userName") + " errorMsg - " + errorMsg)
                        CrashReporter.getInstance().log(error.message)
                        Logger.debug(
                            TAG,
                            "loginUser - error: MSG $error  errorMsg $errorMsg"
                        )
                        // If Logger.logError throws, the exception is logged and no errorOccurred
                        // state is posted, so observers get nothing for this failure.
                        try {
                            Logger.logError(error)
                            val authState = AuthState()
                            authState.type = "errorOccurred"
                            authState.message = errorMsg
                            _validation.setValue(authState)

                        } catch (exception: Exception) {
                            Logger.logException(exception)
                        }
                    }

                    override fun onSuccess(jsonObject: JSONObject) {
                        Logger.debug(TAG, "resetPassword - onSuccess: $jsonObject")
                        val gson = GsonBuilder().create()
                        // This parse sits outside the try below, so a parse exception is not
                        // turned into dismissLoading.
                        val resetResponse =
                            gson.fromJson(jsonObject.toString(), BaseResponse::class.java)
                        // Any exception in this block posts dismissLoading with no message. This
                        // includes a toast or resource failure, and a JSONException from getString
                        // when the body lacks userName or newPassword, which can happen if
                        // sendResetRequest is called directly.
                        try {
                            if (resetResponse != null) {
                                if (resetResponse.message.isNotEmpty()) {
                                    // A toast is shown for every parsed response, whatever its
                                    // status. The server message is used when it is not empty;
                                    // otherwise the default_error label is looked up through
                                    // labelsRepository, with the string resource as fallback.
                                    Toast.makeText(
                                        context,
                                        resetResponse.message,
                                        Toast.LENGTH_LONG
                                    ).show()
                                } else {
                                    Toast.makeText(
                                        context,
                                        CommonUtility.getLocalizedString(
                                            "default_error",
                                            context.getResources()
                                                .getString(R.string.default_error),
                                            labelsRepository
                                        ),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                                // Only status 200 counts as success. It carries the trimmed user
                                // name and new password from the request body to the login screen.
                                // Any other status, such as 400, goes to redirectToForgotPassword
                                // along with that status.
                                if (resetResponse.status == 200) {
                                    val authState = AuthState()
                                    authState.type = "redirectToLogin"
                                    authState.userName = resetJsonObj.getString("userName")
                                    authState.password = resetJsonObj.getString("newPassword")
                                    _validation.setValue(authState)

                                }else {
                                    val authState = AuthState()
                                    authState.type = "redirectToForgotPassword"
                                    authState.userName = resetJsonObj.getString("userName")
                                    authState.status = resetResponse.status
                                    _validation.setValue(authState)
                                }
                            } else {
                                // A null parse result is logged with only the user name and
                                // reported through a fixed, non-localized message.
                                CrashReporter.getInstance().log(
                                    "Error in resetPassword Please try again  "
                                            + resetJsonObj.optString("userName")
                                )
                                val authState = AuthState()
                                authState.type = "errorOccurred"
                                authState.message = "Please try again"
                                _validation.setValue(authState)
                            }
                        } catch (e: Exception) {
                            // The exception is recorded and only a dismissLoading state is posted,
                            // so no error text reaches observers.
                            CrashReporter.getInstance().recordException(e)
                            val authState = AuthState()
                            authState.type =
                                "dismissLoading"
                            _validation.setValue(authState)
                        }
                    }
                })
        } else {
         val authState = AuthState()
        authState.type = "errorOccurred"
        authState.message = context.getString(R.string.network_error)
        _validation.setValue(authState)
        }
    }


    companion object {
        /**
         * Used as the tag for every log line and for the error toast.
         */
        private val TAG = ResetPasswordPresenter::class.java.simpleName
    }

}
