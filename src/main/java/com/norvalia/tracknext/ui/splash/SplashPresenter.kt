/*
 * Exposes the splash screen's login state and app configuration as LiveData, both loaded at
 * construction by collecting repository flows on an IO scope and posting each value through a
 * small collector class. Alongside these it offers synchronous preference helpers: reading the
 * client id, detecting the first recorded app open, switching the messaging topic when the stored
 * version code changes, and saving device identifiers. Every coroutine runs under one job that
 * onCleared cancels, which ends both flow collections.
 */
package com.norvalia.tracknext.ui.splash

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.AppConfiguration
import unnamed.BaseViewModel
import unnamed.CommonUtility
import unnamed.CrashReporter
import unnamed.LabelsRepository
import unnamed.PreferencesManager
import unnamed.UserRepository

/**
 * The type Splash presenter.
 */
class SplashPresenter @Inject constructor(
    private val preferencesManager: PreferencesManager,
    private val userRepository: UserRepository,
    private val labelsRepository: LabelsRepository
) : BaseViewModel() {

    /**
     * Parent job for every coroutine this presenter launches; cancelling it ends the collections
     * started in init.
     */
    private val viewModelJob = Job()
    /**
     * Runs on the IO dispatcher, so repository flows are collected off the main thread and the
     * collectors must use postValue rather than setValue.
     */
    private val viewModelIOScope = CoroutineScope(viewModelJob + Dispatchers.IO)

    override fun onCleared() {
        super.onCleared()
        // Without this cancel, collections still running would keep posting into this presenter
        // after it has been cleared.
        viewModelJob.cancel()
    }

    /**
     * isUserAlreadyLoggedIn
     */
    private val _isUserAlreadyLoggedIn = MutableLiveData<Boolean>()
    /**
     * Read-only view of the backing MutableLiveData, so only this class can publish the login
     * state.
     */
    val isUserAlreadyLoggedIn: LiveData<Boolean>
        get() = _isUserAlreadyLoggedIn

    /**
     * config
     */
    private val _configuration = MutableLiveData<AppConfiguration>()
    val configuration: LiveData<AppConfiguration>
        get() = _configuration

    /**
     * Kotlin runs initializers in textual order, so the job, scope and LiveData fields declared
     * above already exist when both loads start here.
     */
    init {
        checkIfUserAlreadyLoggedIn()
        loadConfiguration()
    }

    /**
     * Returns the stored clientId. If the app launcher has not been updated yet, returns 0.
     */
    fun getClientId(): Int {
        // The stored id counts only once the flag is set; for example, a flag of false with
        // CLIENT_ID stored as 7 still yields 0.
        return if (preferencesManager.getBoolean("IS_APP_LAUNCHER_UPDATED")) {
            preferencesManager.getInt("CLIENT_ID")
        } else 0
    }

    /**
     * Record app open.
     *
     * @return true if no earlier app open was recorded
     */
    fun recordAppOpen(): Boolean {
        // -1 is the default when nothing is stored, so only the very first call returns true; both
        // branches overwrite the timestamp, so it always holds the latest open.
        return if (preferencesManager.getLong("last_app_open", -1L) == -1L) {
            preferencesManager.putLong("last_app_open", System.currentTimeMillis())
            true
        } else {
            preferencesManager.putLong("last_app_open", System.currentTimeMillis())
            false
        }
    }

    /**
     * Save device identifiers
     *
     * @param context the context
     */
    fun saveDeviceIdentifiers(context: Context) {
        // Any failure here is logged with its message when present and recorded, never rethrown,
        // so the caller carries on.
        try{
            // 555 is the current app version code
            if (preferencesManager.getInt("APP_VERSION_CODE") != 555) {
                // Leaves the topic named after the previously stored code before joining the new
                // one; for example, a stored 554 unsubscribes "ver_554". Storing the code
                // afterwards makes this run once per upgrade.
                FirebaseMessaging.getInstance().unsubscribeFromTopic("ver_" + preferencesManager.getInt("APP_VERSION_CODE"))
                FirebaseMessaging.getInstance().subscribeToTopic("ver_555")
                preferencesManager.putInt("APP_VERSION_CODE", 555)
            }
            // The identifiers are saved on every call, whether or not the version changed.
            preferencesManager.putString("TEMP_IMEI", CommonUtility.getDeviceIMEI(context))
            preferencesManager.putString("TEMP_ANDROID_ID", CommonUtility.getAndroidId(context))
        }catch (e:Exception){
            e.message?.let { CrashReporter.getInstance().log(it) }
            CrashReporter.getInstance().recordException(e)
        }
    }

    /**
     * Load configuration
     */
    fun loadConfiguration() {
        // Each call starts a new collection that lasts until the flow completes or viewModelJob is
        // cancelled.
        viewModelIOScope.launch {
           userRepository.getConfiguration().collect(ConfigurationCollector(this@SplashPresenter))
        }
    }

    /**
     * Check if user already logged in
     */
    fun checkIfUserAlreadyLoggedIn() {
        viewModelIOScope.launch {
            userRepository._isUserLoggedIn().collect(LoginStatusCollector(this@SplashPresenter))
        }
    }

    /**
     * Forwards every emitted configuration, null included, to _configuration; as a nested class it
     * can reach the presenter's private backing field.
     */
    private class ConfigurationCollector(private val presenter: SplashPresenter) :
        FlowCollector<AppConfiguration?> {
        override suspend fun emit(value: AppConfiguration?) {
            // Collected on the IO scope, so the value is posted to the main thread.
            presenter._configuration.postValue(value)
        }
    }

    /**
     * Login-state counterpart of ConfigurationCollector, posting each emitted Boolean to
     * _isUserAlreadyLoggedIn.
     */
    private class LoginStatusCollector(private val presenter: SplashPresenter) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            "value triggered $value"
            presenter._isUserAlreadyLoggedIn.postValue(value)
        }
    }
}
