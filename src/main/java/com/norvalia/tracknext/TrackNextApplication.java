/*
 * Sets up the application process: MultiDex is installed once the base context is attached,
 * WorkManager is given the injected worker factory, and onCreate initializes Firebase, logs each
 * registered Firebase app, and asynchronously saves the Firebase installation ID to preferences.
 * On Android 8.0 (API 26) and later, onCreate then rebuilds the notification channels. Existing
 * channels other than the syncing one are deleted, and five channels are created, each with its
 * own importance, sound, light and vibration settings. The injected fields must be populated
 * before WorkManager asks for its configuration or the ID callback fires, since both read them
 * without null checks.
 */
package com.norvalia.tracknext;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.work.Configuration;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import com.google.firebase.installations.FirebaseInstallations;

import java.util.List;

import javax.inject.Inject;

import unnamed.AppWorkerFactory;
import unnamed.CrashReporter;
import unnamed.FirebaseUtility;
import unnamed.InjectableApplication;
import unnamed.Logger5;
import unnamed.PreferencesManager;
import unnamed.UserRepository;

public class TrackNextApplication extends InjectableApplication implements Configuration.Provider {

  @Inject PreferencesManager preferencesManager;

  @Inject FirebaseUtility firebaseUtility;

  @Inject UserRepository userRepository;

  @Inject AppWorkerFactory workerFactory;

  private static final String TAG = TrackNextApplication.class.getName();

  /**
   * Public flag that starts true and is set true again in onCreate; nothing in this class sets it
   * to false.
   */
  public boolean initialized = true;

  /**
   * WorkManager calls this when it builds its configuration, so workerFactory must already be
   * injected; only error-level WorkManager logging is kept.
   */
  @Override
  public Configuration getWorkManagerConfiguration() {
    return new Configuration.Builder()
        .setMinimumLoggingLevel(Log.ERROR)
        .setWorkerFactory(workerFactory)
        .build();
  }

  @Override
  public void attachBaseContext(Context base) {
    // The base context must be attached before MultiDex receives this application.
    super.attachBaseContext(base);
    // Installing here, before onCreate runs, lets classes from secondary dex files load for the
    // rest of startup.
    MultiDex.install(this);
  }

  /**
   * Completion callback for the installation-ID request made in onCreate. On success, a non-null
   * ID is stored under the INSTANCE_ID preference key. On failure, only the exception is logged.
   * Any exception thrown while reading the result or writing preferences is caught and logged, so
   * it does not escape the callback.
   */
  private void onInstanceIdComplete(Task<String> task) {
    try {
      if (task.isSuccessful()) {
        Logger5.info(TAG, "Firebase getInstanceId onComplete task - " + task.getResult());
        if (task.getResult() != null) {
          preferencesManager.putString("INSTANCE_ID", task.getResult());
        }
      } else {
        Logger5.info(TAG, "getInstanceId failed" + task.getException());
      }
    } catch (Exception e) {
      Logger5.error(TAG, e.getMessage());
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();

    initialized = true;
    // Registers the default app that getApps and FirebaseInstallations.getInstance below depend
    // on, so it must come first.
    FirebaseApp.initializeApp(this);
    List<FirebaseApp> firebaseList = FirebaseApp.getApps(this);
    // Debug logging only, giving each registered app's name, description and application ID.
    for (final FirebaseApp firebaseApp : firebaseList) {
      Logger5.debug(TAG, "onCreate FirebaseApp name    " + firebaseApp.getName());
      Logger5.debug(TAG, "onCreate FirebaseApp string  " + firebaseApp.toString());
      Logger5.debug(TAG, "onCreate FirebaseApp getOptions  " + firebaseApp.getOptions().getApplicationId());
    }

    // The ID request completes asynchronously; onCreate does not wait for it, and
    // onInstanceIdComplete handles the result.
    FirebaseInstallations.getInstance()
        .getId()
        .addOnCompleteListener(this::onInstanceIdComplete);

    // Notification channels exist only from API 26, matching the TargetApi annotation on
    // createNotificationChannels.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      createNotificationChannels();
    }
  }

  /**
   * Deletes old channels, then registers the orders, general, tracking, syncing and trip status
   * channels. Every manager call is guarded, so a null NotificationManager skips both deletion and
   * creation, while the attribute and channel objects are still built.
   */
  @TargetApi(26)
  public void createNotificationChannels() {
    NotificationManager notificationManager = getSystemService(NotificationManager.class);

    // remove all existing notification channels apart from the syncing channel
    if (notificationManager != null) {
      List<NotificationChannel> notificationChannels =
          notificationManager.getNotificationChannels();
      // The null check sits in the loop condition, so a null list ends the loop at once. Each
      // iteration has its own try, so a failure on one channel is logged and the loop continues
      // with the next.
      for (int i = 0; notificationChannels != null && i < notificationChannels.size(); i++) {
        try {
          Logger5.debug("Migration", "Deleting Notification Channel: " + notificationChannels.get(i).getName());
          // The comparison ignores case, so an ID differing from com.norvalia.syncing only in
          // letter case is also kept.
          if (!notificationChannels.get(i).getId().equalsIgnoreCase("com.norvalia.syncing")) {
            notificationManager.deleteNotificationChannel(notificationChannels.get(i).getId());
          }
        } catch (Exception e) {
          Logger5.debug("Migration", "Deleting Notification Channel: exception " + notificationChannels.get(i).getName());
          e.printStackTrace();
          Logger5.logException(e);
        }
      }
    }

    // Sound attributes for the general channel's default notification sound;
    // FLAG_AUDIBILITY_ENFORCED asks the system to keep the sound audible.
    AudioAttributes notificationsAudioAttributes =
        new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION) // channel sound
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
            .build();


    // Sound attributes for the orders channel, which plays the bundled raw sound under an
    // instant-communication usage.
    AudioAttributes orderAlertAttributes =
        new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT) // channel sound, not for ringtone
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
            .build();

    // Sound attributes for the tracking channel, using a delayed-communication usage and an
    // unknown content type.
    AudioAttributes trackingNotificationAudioAttributes =
            new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_DELAYED) // channel sound
                    .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN) //unknown
                    .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                    .build();

    Uri orderSoundUri;
    // Points at the raw resource named sound in this package. If building the URI throws, the
    // exception goes to both loggers and the system default notification sound is used instead.
    try {
      orderSoundUri = Uri.parse("android.resource://" + getPackageName() + "/raw/sound");
    } catch (Exception exception) {
      Logger5.logException(exception);
      CrashReporter.getInstance().log(exception.getMessage());
      CrashReporter.getInstance().recordException(exception);
      orderSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }

    NotificationChannel orderNotificationChannel;
    // Orders channel: heads-up importance, lights, badge, vibration, full lockscreen content and
    // the bundled sound.
    orderNotificationChannel =
            new NotificationChannel(
                    "com.norvalia.orders",
                    "Orders",
                    // importance to HIGH (4), so that messages are shown heads up
                    NotificationManager.IMPORTANCE_HIGH);
    // Configure the notification channel.
    orderNotificationChannel.enableLights(true);
    // Sets whether notifications posted to this channel appear on the notification badge
    orderNotificationChannel.setShowBadge(true);
    orderNotificationChannel.enableVibration(true);
    orderNotificationChannel.setLightColor(Color.RED);
    orderNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    orderNotificationChannel.setSound(orderSoundUri, orderAlertAttributes);

    if (notificationManager != null) {
      notificationManager.createNotificationChannel(orderNotificationChannel);
    }

    NotificationChannel utilNotificationChannel;
    // General channel: heads-up importance, vibration and the default notification sound.
    utilNotificationChannel =
            new NotificationChannel(
                    "com.norvalia.primary",
                    "General Notifications",
                    // importance to HIGH (4), so that messages are shown heads up
                    NotificationManager.IMPORTANCE_HIGH);

    utilNotificationChannel.setLightColor(Color.GREEN);
    utilNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    utilNotificationChannel.setSound(
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), notificationsAudioAttributes);
    utilNotificationChannel.setLightColor(Color.RED);
    utilNotificationChannel.enableVibration(true);
    if (notificationManager != null) {
      notificationManager.createNotificationChannel(utilNotificationChannel);
    }

    NotificationChannel locationNotificationChannel;
    // Tracking channel: default importance, so posts make sound but do not pop up heads-up; it
    // uses the default notification sound with the delayed-communication attributes.
    locationNotificationChannel =
            new NotificationChannel(
                    "com.norvalia.tracking",
                    "Location Tracking",
                    NotificationManager.IMPORTANCE_DEFAULT);

    locationNotificationChannel.setLightColor(Color.GREEN);
    locationNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    locationNotificationChannel.setSound(
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), trackingNotificationAudioAttributes);
    locationNotificationChannel.setLightColor(Color.RED);
    locationNotificationChannel.enableVibration(true);
    if (notificationManager != null) {
      notificationManager.createNotificationChannel(locationNotificationChannel);
    }

    NotificationChannel syncingNotificationChannel;
    // Syncing channel: the one ID spared by the deletion loop. Its low importance and null sound
    // keep its notifications silent.
    syncingNotificationChannel = new NotificationChannel(
            "com.norvalia.syncing",
                    "Record Syncing",
                    // importance to LOW (2), without any sound
                    NotificationManager.IMPORTANCE_LOW);

    syncingNotificationChannel.setDescription("These notifications are shown when records are being synced");
    syncingNotificationChannel.setLightColor(Color.GREEN);
    syncingNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    syncingNotificationChannel.setSound(null, null);
    syncingNotificationChannel.setLightColor(Color.RED);
    syncingNotificationChannel.enableVibration(true);
    if (notificationManager != null) {
      notificationManager.createNotificationChannel(syncingNotificationChannel);
    }

    NotificationChannel autoTripNotificationChannel;
    // Trip status channel: default importance, but setSound(null, null) below leaves it without
    // sound.
    autoTripNotificationChannel = new NotificationChannel(
            "com.norvalia.autotrip",
            "Trip Status",
            NotificationManager.IMPORTANCE_DEFAULT);

    autoTripNotificationChannel.setLightColor(Color.GREEN);
    autoTripNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    autoTripNotificationChannel.setSound(null, null);
    autoTripNotificationChannel.setLightColor(Color.RED);
    autoTripNotificationChannel.enableVibration(true);
    if (notificationManager != null) {
      notificationManager.createNotificationChannel(autoTripNotificationChannel);
    }
  }
}
