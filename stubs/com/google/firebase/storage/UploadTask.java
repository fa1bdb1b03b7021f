// Part of the stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage),
// which Maven Central does not serve: an upload that copies the file into the local storage
// folder on a background thread and completes as a real play-services Task.
package com.google.firebase.storage;

import android.app.Activity;
import android.net.Uri;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the upload as a copy of a local file into the local storage folder, on one daemon worker
 * thread, and completes a wrapped play-services Task that every listener and getter here forwards
 * to. Unlike Firebase's UploadTask, it reports no progress and has no pause or cancel.
 */
public final class UploadTask extends Task<UploadTask.TaskSnapshot> {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "local-storage-upload");
        t.setDaemon(true);
        return t;
    });

    private final Task<TaskSnapshot> task;

    private UploadTask(Task<TaskSnapshot> task) {
        this.task = task;
    }

    static UploadTask start(final StorageReference ref, final Uri file) {
        final TaskCompletionSource<TaskSnapshot> source = new TaskCompletionSource<>();
        WORKER.execute(() -> {
            try {
                File target = ref.localFile();
                File parent = target.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                long bytes;
                if ("file".equals(file.getScheme()) || file.getScheme() == null) {
                    File from = new File(file.getPath());
                    Files.copy(from.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    bytes = target.length();
                } else {
                    // Only file: URIs and URIs without a scheme are copied. Any other scheme, such
                    // as content:, fails here, whereas Firebase's putFile reads it.
                    throw new IOException("Only file: URIs can be uploaded here: " + file);
                }
                source.setResult(new TaskSnapshot(ref, Uri.fromFile(target), bytes));
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return new UploadTask(source.getTask());
    }

    public static final class TaskSnapshot {
        private final StorageReference storage;
        private final Uri uploadSessionUri;
        private final long bytes;

        TaskSnapshot(StorageReference storage, Uri uploadSessionUri, long bytes) {
            this.storage = storage;
            this.uploadSessionUri = uploadSessionUri;
            this.bytes = bytes;
        }

        public StorageReference getStorage() {
            return storage;
        }

        /**
         * Gives the copied file's local URI, not a server upload-session URI as Firebase does.
         */
        public Uri getUploadSessionUri() {
            return uploadSessionUri;
        }

        public long getBytesTransferred() {
            return bytes;
        }

        public long getTotalByteCount() {
            return bytes;
        }
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(OnFailureListener listener) {
        return task.addOnFailureListener(listener);
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return task.addOnFailureListener(activity, listener);
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return task.addOnFailureListener(executor, listener);
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        return task.addOnSuccessListener(listener);
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(Activity activity, OnSuccessListener<? super TaskSnapshot> listener) {
        return task.addOnSuccessListener(activity, listener);
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(Executor executor, OnSuccessListener<? super TaskSnapshot> listener) {
        return task.addOnSuccessListener(executor, listener);
    }

    @Override
    public Exception getException() {
        return task.getException();
    }

    @Override
    public TaskSnapshot getResult() {
        return task.getResult();
    }

    @Override
    public <X extends Throwable> TaskSnapshot getResult(Class<X> type) throws X {
        return task.getResult(type);
    }

    @Override
    public boolean isCanceled() {
        return task.isCanceled();
    }

    @Override
    public boolean isComplete() {
        return task.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task.isSuccessful();
    }
}
