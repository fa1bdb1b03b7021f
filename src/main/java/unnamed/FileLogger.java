/*
 * Appends timestamped log lines to a fixed file in external storage's root directory. logDebug and
 * logInfo build a line with date, time and tag, and pass it on only when isLoggingEnabled returns
 * true. writeLogToFile then creates, truncates or deletes the file according to
 * isFileLoggingEnabled, which it consults before each file step.
 */
package unnamed;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes log lines to a file on external storage.
 */
public class FileLogger {

    public static final void logDebug(final String TAG, final String message) {
        if (isLoggingEnabled()) {
            // For tag "Pay" and message "ok" the line reads "[<date> <time> - Pay] ok".
            writeLogToFile("[" + DateTimeHelper.getDate() + " " + DateTimeHelper.getTime() + " - " + TAG + "] " + message);
        }
    }

    public static final void logInfo(final String TAG, final String message) {
        if (isLoggingEnabled()) {
            writeLogToFile("[" + DateTimeHelper.getDate() + " " + DateTimeHelper.getTime() + " - " + TAG + "] " + message);
        }
    }

    public static void writeLogToFile(String message) {
        String state = Environment.getExternalStorageState();
        // Nothing is written unless external storage is mounted.
        if (state.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            String LOG_FILE = "/SSPayment_MPOS_log.txt";

            String filename = absolutePath + LOG_FILE;
            File f = new File(filename);

            // The size limit is decimal, 1,000,000 bytes.
            final long MB = 1000000;
            boolean appendOption = true;

            if (!f.exists()) {
                if (isFileLoggingEnabled()) {
                    try {
                        // A failed create is ignored, and the writer below then makes its own
                        // attempt to open the file.
                        f.createNewFile();
                    } catch (IOException e) {
                    }
                }
            } else {
                if (isFileLoggingEnabled()) {
                    // Start the file over once it grows past the size limit
                    if (f.length() > MB) {
                        // Opening FileWriter without append truncates the file, so an oversized
                        // log restarts with this one message.
                        appendOption = false;
                    }
                } else {
                    // With file logging off, any existing log file is removed.
                    f.delete();
                }
            }

            if (isFileLoggingEnabled()) {
                BufferedWriter writer = null;
                try {
                    writer = new BufferedWriter(new FileWriter(f, appendOption));
                    if (appendOption) {
                        writer.append(message);
                    } else {
                        writer.write(message);
                    }
                    writer.newLine();
                    writer.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Master switch checked by logDebug and logInfo before any formatting or file work.
     */
    public static boolean isLoggingEnabled(){
        return false;
    }

    public static boolean isFileLoggingEnabled(){ return false;}
}
