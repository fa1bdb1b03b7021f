/*
 * Receives the intents fired for activity transition updates on the IntentService worker thread
 * and saves the type of the most recently entered activity in preferences. Its dependencies come
 * from an entry point lookup in onCreate, which must succeed before onHandleIntent can use
 * preferencesManager.
 */
package com.norvalia.tracknext.service.activityRecognition

import android.app.IntentService
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionResult
import unnamed.CrashReporter
import unnamed.EntryPoints
import unnamed.PreferencesManager

class DetectedActivitiesIntentService : IntentService(TAG) {
	interface Dependencies {
		val preferencesManager: PreferencesManager
		val context: Context
	}
	
	companion object{
		private val TAG = DetectedActivitiesIntentService::class.java.simpleName
	}
	
	lateinit var preferencesManager: PreferencesManager
	lateinit var context: Context
	
	override fun onCreate() {
		try {
			super.onCreate()
			val appContext = applicationContext
			val hiltEntryPoint = EntryPoints
				.get(appContext, DetectedActivitiesIntentService.Dependencies::class.java)
			context = hiltEntryPoint.context
			preferencesManager = hiltEntryPoint.preferencesManager
		} catch (exception: Exception) {
			CrashReporter.getInstance().recordException(exception);
			// The error is recorded rather than rethrown, and the service stops itself; any
			// failure of stopSelf is recorded as well.
			try {
				stopSelf()
			} catch (exception: Exception) {
				CrashReporter.getInstance().recordException(exception);
			}
		} catch (exception: OutOfMemoryError) {
			CrashReporter.getInstance().recordException(exception);
			try {
				stopSelf()
			} catch (exception: Exception) {
				CrashReporter.getInstance().recordException(exception);
			}
		}
	}
	
	override fun onHandleIntent(intent: Intent?) {
		// Intents that carry no transition result are ignored.
		if (intent != null && ActivityTransitionResult.hasResult(intent)) {
			val result = ActivityTransitionResult.extractResult(intent)
			
			if(result !=null && result.transitionEvents!=null){
				val events = result.transitionEvents
				if (events.isNotEmpty()) {
					// Exit events are skipped, and when one result holds several enter events, the
					// last one processed overwrites the stored value.
					for (event in result.transitionEvents) {

						// Remember the activity the user has just entered
						if (event.transitionType == ActivityTransition.ACTIVITY_TRANSITION_ENTER) {
							 preferencesManager.putInt("current_user_activity", event.activityType)
						}
					}
				}
			}
			
		}
	}
}
