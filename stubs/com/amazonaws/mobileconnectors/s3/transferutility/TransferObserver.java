// Stand-in for the AWS Android SDK's TransferObserver (com.amazonaws:aws-android-sdk-s3), which
// Maven Central does not serve. It follows one local copy (see TransferUtility). The copy runs on
// a background thread; listener calls go to the main thread when the transfer was started there
// (as the real SDK does), else they run on the copying thread.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TransferObserver {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "local-s3-transfer");
        t.setDaemon(true);
        return t;
    });

    private final int id;
    private final File file;
    private volatile TransferState state = TransferState.WAITING;
    private volatile long bytesTotal;
    private volatile long bytesTransferred;
    private TransferListener listener;
    private final List<Runnable> pending = new ArrayList<>();
    private Handler handler;

    TransferObserver(int id, File file) {
        this.id = id;
        this.file = file;
        this.bytesTotal = file != null && file.exists() ? file.length() : 0;
    }

    void copy(final File from, final File to) {
        if (Looper.getMainLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        WORKER.execute(() -> {
            try {
                if (state == TransferState.CANCELED) {
                    return;
                }
                if (!from.exists()) {
                    throw new FileNotFoundException(from.getPath());
                }
                bytesTotal = from.length();
                state = TransferState.IN_PROGRESS;
                report(l -> l.onStateChanged(id, TransferState.IN_PROGRESS));
                File parent = to.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
                if (state == TransferState.CANCELED) {
                    return;
                }
                bytesTransferred = bytesTotal;
                final long total = bytesTotal;
                // Progress is reported only once, as the whole file, after the copy ends, whereas
                // the real SDK reports bytes as they are sent.
                report(l -> l.onProgressChanged(id, total, total));
                state = TransferState.COMPLETED;
                report(l -> l.onStateChanged(id, TransferState.COMPLETED));
            } catch (final Exception e) {
                state = TransferState.FAILED;
                report(l -> l.onError(id, e));
                report(l -> l.onStateChanged(id, TransferState.FAILED));
            }
        });
    }

    /** Stops the transfer unless it has ended, and reports CANCELED. */
    boolean cancel() {
        synchronized (this) {
            if (state == TransferState.COMPLETED || state == TransferState.FAILED || state == TransferState.CANCELED) {
                return false;
            }
            state = TransferState.CANCELED;
        }
        report(l -> l.onStateChanged(id, TransferState.CANCELED));
        return true;
    }

    private interface Call {
        void on(TransferListener listener);
    }

    private void report(final Call call) {
        Runnable r = () -> {
            TransferListener l;
            synchronized (this) {
                l = listener;
            }
            if (l != null) {
                call.on(l);
            }
        };
        synchronized (this) {
            if (listener == null) {
                pending.add(r);
                return;
            }
        }
        dispatch(r);
    }

    private void dispatch(Runnable r) {
        if (handler != null) {
            handler.post(r);
        } else {
            r.run();
        }
    }

    /** Events that happened before a listener was set are given to it, in order. */
    public void setTransferListener(TransferListener transferListener) {
        List<Runnable> replay;
        synchronized (this) {
            listener = transferListener;
            replay = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : replay) {
            dispatch(r);
        }
    }

    public int getId() {
        return id;
    }

    public TransferState getState() {
        return state;
    }

    public String getAbsoluteFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }

    public long getBytesTotal() {
        return bytesTotal;
    }

    public long getBytesTransferred() {
        return bytesTransferred;
    }
}
