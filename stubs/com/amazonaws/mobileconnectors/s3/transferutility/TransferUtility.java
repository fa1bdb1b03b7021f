// Stand-in for the AWS Android SDK's TransferUtility (com.amazonaws:aws-android-sdk-s3), which
// Maven Central does not serve. An upload copies the file into the local S3 folder (LocalS3), a
// download copies it back out; each reports WAITING, IN_PROGRESS, progress and COMPLETED (or
// FAILED with onError) to the observer's listener, as the real transfers do.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;

import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.services.s3.AmazonS3Client;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class TransferUtility {
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final Map<Integer, TransferObserver> OBSERVERS = new ConcurrentHashMap<>();
    private final String defaultBucket;

    private TransferUtility(String defaultBucket) {
        this.defaultBucket = defaultBucket;
    }

    public static Builder builder() {
        return new Builder();
    }

    public TransferObserver upload(String key, File file) {
        TransferObserver observer = new TransferObserver(IDS.incrementAndGet(), file);
        OBSERVERS.put(observer.getId(), observer);
        observer.copy(file, LocalS3.file(defaultBucket, key));
        return observer;
    }

    public TransferObserver download(String key, File file) {
        TransferObserver observer = new TransferObserver(IDS.incrementAndGet(), file);
        OBSERVERS.put(observer.getId(), observer);
        observer.copy(LocalS3.file(defaultBucket, key), file);
        return observer;
    }

    /** Cancels the transfer with this id unless it has already ended; true when it was cancelled. */
    public boolean cancel(int id) {
        TransferObserver observer = OBSERVERS.remove(id);
        return observer != null && observer.cancel();
    }

    public static class Builder {
        private String defaultBucket;

        public Builder context(Context context) {
            return this;
        }

        public Builder awsConfiguration(AWSConfiguration configuration) {
            return this;
        }

        public Builder s3Client(AmazonS3Client client) {
            return this;
        }

        public Builder defaultBucket(String bucket) {
            defaultBucket = bucket;
            return this;
        }

        public TransferUtility build() {
            return new TransferUtility(defaultBucket);
        }
    }
}
