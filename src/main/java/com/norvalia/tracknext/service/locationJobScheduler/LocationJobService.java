/*
 * Job service that, on each start, appends a heartbeat line to a text file, reschedules the
 * location job, starts location tracking when a user is logged in, and starts data sync when a
 * network is available. onCreate obtains the UserRepository through an entry point, before any job
 * callback runs. The context field is set only in onStartJob, so appendLineToFile and onStopJob
 * depend on onStartJob having run on this instance first.
 */
package com.norvalia.tracknext.service.locationJobScheduler;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import com.norvalia.tracknext.service.dataSync.DataSyncService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.CommonUtility;
import unnamed.DateUtils2;
import unnamed.Logger3;
import unnamed.UserRepository;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import unnamed.EntryPoints;

public class LocationJobService extends JobService {

    private static final String TAG = LocationJobService.class.getSimpleName();
    private UserRepository userRepository;
    private Context context;

    public void appendLineToFile(String details, String name) {
        // On API levels up to S_V2 the write goes ahead without a permission check. Above that
        // level it runs only when storage permission is granted; otherwise the line is silently
        // skipped.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 || CommonUtility.isStoragePermissionGranted(context)) {
            // Writes into an LNNotes folder under the app-specific external Downloads directory.
            // The result of mkdirs is not checked.
            File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "LNNotes");

            //to check folder exist or not
            if (!folder.exists()) {
                //if not exist, create a new folder
                folder.mkdirs();
            }

            FileOutputStream fos = null;
            try {
                File logFile = new File(folder, name);
                if (!logFile.exists()) {
                    logFile.createNewFile();
                }
                // Opens the file in append mode, so each call adds exactly one newline-terminated
                // line after the existing content.
                fos = new FileOutputStream(logFile, true);
                fos.write((details + "\n").getBytes());
                fos.flush();
            } catch (IOException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                Logger3.logException(e);
            } finally {
                // Closing the stream in finally releases it even when the write throws. A failure
                // while closing is reported to Crashlytics and printed.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    System.out.println("Error while closing stream: " + e);
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        UserRepositoryAccessor entryPoint =
                EntryPoints.get(getApplicationContext(), UserRepositoryAccessor.class);
        userRepository = entryPoint.getUserRepository();
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        // Assigned here because appendLineToFile and the calls below read the field instead of
        // using this directly.
        context = this;
        Logger3.e(TAG, "onStartJob");
        // Each heartbeat line is the current time in day, short month, year, hours, minutes and
        // seconds format, followed by " : Job Started".
        appendLineToFile(DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : Job Started", "heartbeat.txt");
        // The job is rescheduled on every run, so the heartbeat keeps going after this run
        // returns.
        CommonUtility.scheduleLocationJob(false, context, TAG + " onStartJob");
        if (userRepository.isUserLoggedIn()) {
            CommonUtility.startLocationService(context, TAG);
        }
        if (CommonUtility.isNetworkAvailable(this)) {
            try {
                DataSyncService dataSyncService = DataSyncService.getInstance();
                // When no DataSyncService instance exists, the service is started. Otherwise the
                // existing instance is asked to sync, tagged with this class's name.
                if (dataSyncService == null)
                    startService(new Intent(this, DataSyncService.class));
                else
                    dataSyncService.startSync(TAG);

            } catch (Exception e) {
                Logger3.e(TAG, e.getMessage());
            }
        }
        // Returning false tells the system all work finished on this thread, so it does not wait
        // for jobFinished for this run.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        Logger3.e(TAG, "onStopJob");
        appendLineToFile(DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : Job Stopped", "heartbeat.txt");
        CommonUtility.scheduleLocationJob(false, context, TAG + " onStopJob");
        // Returning true asks the system to reschedule a job that was stopped, in addition to the
        // explicit reschedule above.
        return true;
    }

    /**
     * Looked up through EntryPoints in onCreate so this framework-created service can obtain its
     * UserRepository.
     */
    public interface UserRepositoryAccessor {
        UserRepository getUserRepository();
    }
}
