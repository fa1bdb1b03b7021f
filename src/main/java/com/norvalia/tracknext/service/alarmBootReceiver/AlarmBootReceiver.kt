/*
 * Re-establishes background location tracking when the device finishes booting, and ignores every
 * other broadcast. On API 24 and above it schedules a location job, appends a timestamped "Job
 * Scheduled" line to heartbeat.txt, and shows a greeting notification. Below API 24 it sets an
 * alarm and enables a location alarm through the two receiver instances held as fields. Both
 * branches read the injected preference and user repositories for the IS_PRESENT flag and the
 * logged-in state. `super.onReceive` runs before any injected field is touched.
 */
package com.norvalia.tracknext.service.alarmBootReceiver

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import com.norvalia.tracknext.R
import com.norvalia.tracknext.service.alarmReciever.AlarmReceiver
import com.norvalia.tracknext.service.wakefullBroadcast.KeepOnLocationServiceReceiver
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import unnamed.CommonUtility
import unnamed.CrashReporter
import unnamed.DateUtils2
import unnamed.InjectableAlarmBootReceiver
import unnamed.LabelsRepository
import unnamed.Logger5
import unnamed.LocationReceiverUtil
import unnamed.NotificationHelper
import unnamed.PreferencesManager
import unnamed.UserRepository

class AlarmBootReceiver : InjectableAlarmBootReceiver(){

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var labelsRepository:LabelsRepository

    @Inject
    lateinit var preferencesManager: PreferencesManager
    /**
     * Plain instances created with the receiver; they are used only as helpers in the pre-API-24
     * branch, not registered for broadcasts.
     */
    private val alarmReceiver = AlarmReceiver()
    private val keepOnLocationServiceReceiver = KeepOnLocationServiceReceiver()
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        val action = intent.action
        // A null action or any action other than boot-completed falls through, and the method
        // returns without doing anything.
        if (action != null && action == Intent.ACTION_BOOT_COMPLETED) {
            try {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    LocationReceiverUtil.scheduleLocationJob(context)
                    // The line is made of the current time in "dd MMM, yyyy HH:mm:ss" form
                    // followed by " : Job Scheduled". It is appended to LNNotes/heartbeat.txt
                    // through the companion helper.
                    appendToFile(DateUtils2.formatDate(
                        System.currentTimeMillis(),
                        "dd MMM, yyyy HH:mm:ss"
                    ) + " : Job Scheduled",
                    "heartbeat.txt",
                    context)
                    // The greeting is built as "<Hello label> <DELIVERY_MEDIUM_NAME>!
                    // <All_set_for_work label>". Each label comes from the labels repository, with
                    // the bundled string resource passed alongside.
                    var login_greetings:String = CommonUtility.getLocalizedString("Hello",context.resources.getString(R.string.Hello),labelsRepository)
                    login_greetings += " ${preferencesManager.getString("DELIVERY_MEDIUM_NAME")}! "
                    login_greetings += CommonUtility.getLocalizedString("All_set_for_work",context.resources.getString(R.string.All_set_for_work),labelsRepository)
                    (NotificationHelper.showNotification(
                        context,
                        preferencesManager.getBoolean("IS_PRESENT"),
                        userRepository.isLoggedIn(),
                        login_greetings
                    ))
                }else {
                    // The same IS_PRESENT flag and logged-in state that drive the notification on
                    // newer devices decide how the alarm is scheduled here.
                    alarmReceiver.scheduleAlarm(context, preferencesManager.getBoolean("IS_PRESENT"),
                            userRepository.isLoggedIn())
                  keepOnLocationServiceReceiver.enableLocationAlarm(context)

                }

            } catch (e: Exception) {
                // Any failure in either branch is only printed, so the broadcast always completes
                // without rethrowing.
                e.printStackTrace()
            }
        }

    }

    companion object {
        /**
         * Appends [data] as a new line to [fileName] inside the "LNNotes" folder of the app's
         * external downloads directory, creating the folder if needed.
         */
        fun appendToFile(data: String, fileName: String?, context: Context) {
            val dirRef = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "LNNotes")

            // If the folder neither exists nor can be created, the call silently writes nothing.
            if (dirRef.exists() || dirRef.mkdirs()) {
                val file = File(dirRef, fileName)
                var fileOutputStream: FileOutputStream? = null
                try {
                    // Append mode keeps earlier content, so each call adds exactly one UTF-8 line
                    // ending in a newline.
                    fileOutputStream = FileOutputStream(file, true)
                    fileOutputStream.write((data + "\n").toByteArray(charset = Charsets.UTF_8))
                    fileOutputStream.flush()
                } catch (e: IOException) {
                    Logger5.logException(e)
                    CrashReporter.getInstance().recordException(e)
                } finally {
                    // The stream is closed even after a failed write. A close failure is recorded
                    // and printed but never rethrown to the caller.
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close()
                        } catch (e: IOException) {
                            CrashReporter.getInstance().recordException(e)
                            println("Error while closing stream: $e")
                        }

                    }
                }
            }
        }
    }

}
