/*
 * Keeps Play services activity transition updates registered while the service exists. onCreate
 * creates the client and a PendingIntent aimed at DetectedActivitiesIntentService, then registers;
 * onDestroy unregisters with that same PendingIntent. Both fields are set only in onCreate, so the
 * two public update methods rely on it having run. Transition results arrive on the
 * PendingIntent's intent and are handled by the other service, not here.
 */
package com.norvalia.tracknext.service.activityRecognition

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityRecognitionClient
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.DetectedActivity
import unnamed.Logger3

class BackgroundDetectedActivitiesService : Service()
{
	companion object
	{
		private val TAG = BackgroundDetectedActivitiesService::class.java.simpleName
	}
	
	/**
	 * Non-null only after onCreate; both update methods dereference it with !!.
	 */
	private var mActivityRecognitionClient: ActivityRecognitionClient? = null
	private var mPendingIntent: PendingIntent? = null
	private var mBinder: IBinder = LocalBinder()
	
	@SuppressLint("MissingPermission")
	fun removeActivityUpdates()
	{
		// Does nothing when no PendingIntent exists; the PendingIntent given at registration
		// identifies which updates to remove.
		mPendingIntent?.let {
			// The failure listener is attached to the same task that also returns, so both
			// outcomes are only logged and nothing else reacts to them.
			mActivityRecognitionClient!!.removeActivityTransitionUpdates(it)?.also { task ->
				task.addOnSuccessListener {
					Logger3.info(TAG, "Removed activity updates successfully!")
				}
			}?.addOnFailureListener {
				Logger3.error(TAG, "Failed to remove activity updates!")
			}
		}
	}
	
	@SuppressLint("MissingPermission")
	fun requestActivityUpdates()
	{
		// Ten transitions, an enter and an exit for each of five activity types, so every change
		// among vehicle, bicycle, walking, still and running is reported.
		val detectedActivityTransitions = mutableListOf<ActivityTransition?>().apply {
			add(
					ActivityTransition.Builder().setActivityType(DetectedActivity.IN_VEHICLE)
				.setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build())
			add(
					ActivityTransition.Builder().setActivityType(DetectedActivity.IN_VEHICLE)
				.setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build())
			add(
					ActivityTransition.Builder().setActivityType(DetectedActivity.ON_BICYCLE)
				.setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build())
			add(
					ActivityTransition.Builder().setActivityType(DetectedActivity.ON_BICYCLE)
				.setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build())
			add(
					ActivityTransition.Builder().setActivityType(DetectedActivity.WALKING)
				.setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build())
			add(
					ActivityTransition.Builder().setActivityType(DetectedActivity.WALKING)
				.setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build())
			add(
					ActivityTransition.Builder().setActivityType(DetectedActivity.STILL)
				.setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build())
			add(
					ActivityTransition.Builder().setActivityType(DetectedActivity.STILL)
				.setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build())
			add(
					ActivityTransition.Builder().setActivityType(DetectedActivity.RUNNING)
				.setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build())
			add(
					ActivityTransition.Builder().setActivityType(DetectedActivity.RUNNING)
				.setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build())
		}
		val request = ActivityTransitionRequest(detectedActivityTransitions)

		// Registration is skipped without a log if the PendingIntent has not been built.
		mPendingIntent?.let {
			mActivityRecognitionClient!!.requestActivityTransitionUpdates(request, it)?.also { task ->
				task.addOnSuccessListener {
					Logger3.info(TAG, "Successfully requested activity updates")
				}
			}?.addOnFailureListener {
				Logger3.error(TAG, "Requesting activity updates failed to start")
			}
		}
	}


	/**
	 * Declares no members, so bound clients receive an object that exposes nothing of the service.
	 */
	inner class LocalBinder : Binder()

	override fun onBind(intent: Intent): IBinder?
	{
		return mBinder
	}

	@SuppressLint("RestrictedApi")
	override fun onCreate()
	{
		super.onCreate()

		mActivityRecognitionClient = ActivityRecognition.getClient(this)
		val intent = Intent(applicationContext, DetectedActivitiesIntentService::class.java)

		// On Android 12 and later a PendingIntent must declare its mutability; mutable lets the
		// delivered intent be filled with the transition result extras.
		var pendingintFlag = PendingIntent.FLAG_UPDATE_CURRENT
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
		{
			pendingintFlag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
		}
		// Request code 1 with FLAG_UPDATE_CURRENT makes a repeated onCreate update the same
		// PendingIntent rather than add a second one.
		mPendingIntent = PendingIntent.getService(applicationContext, 1, intent, pendingintFlag)
		requestActivityUpdates()
	}

	override fun onDestroy()
	{
		super.onDestroy()
		Logger3.debug(TAG, "onDestroy")
		removeActivityUpdates()
	}

	override fun onStartCommand(workIntent: Intent?,
								flags: Int,
								startId: Int): Int
	{
		try
		{
			// With START_STICKY the system may restart the service with a null intent after
			// killing it. In that case, or if the base call throws, the service stops itself,
			// which leads to onDestroy removing the updates, yet it still returns START_STICKY.
			if (workIntent !=null) {
				super.onStartCommand(workIntent, flags, startId)
			} else {
				stopSelf()
			}
		}
		catch (exception: Exception)
		{
			stopSelf()
		}
		return Service.START_STICKY
	}
}
