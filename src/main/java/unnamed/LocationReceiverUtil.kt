/*
 * Schedules and cancels a periodic JobScheduler job that runs LocationJobService. Both methods use
 * the same fixed job ID, so cancel removes the job that schedule created, and scheduling again
 * replaces it. Failures are logged instead of thrown.
 */
package unnamed

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import com.norvalia.tracknext.service.locationJobScheduler.LocationJobService

object LocationReceiverUtil {

    private val TAG = LocationReceiverUtil::class.java.simpleName
    /**
     * This ID is shared by schedule and cancel, and it must stay unique among the app's jobs.
     */
    private const val jobId = 4444

    @JvmStatic
    fun scheduleLocationJob(context: Context) {
        val componentName = ComponentName(context, LocationJobService::class.java)
        val builder = JobInfo.Builder(jobId, componentName)
        // 1000 * 60 * 15 = 900000 ms, which is the platform's minimum period for periodic jobs.
        builder.setPeriodic(1000 * 60 * 15) // every 15 minutes
        // When no JobScheduler is returned, nothing is scheduled and nothing is logged.
        val jobScheduler = context.getSystemService(JobScheduler::class.java)
        jobScheduler?.apply {
            try {
                schedule(builder.build())
            } catch (e: Exception) {
                Logger.e(TAG, e.message)
            }
        }
    }

    @JvmStatic
    fun cancelLocationJob(context: Context) {
        try {
            val jobScheduler = context.getSystemService(JobScheduler::class.java)
            jobScheduler?.apply {
                cancel(jobId)
            }
        } catch (e: Exception) {
            Logger.e(TAG, e.message)
        }
    }
}
