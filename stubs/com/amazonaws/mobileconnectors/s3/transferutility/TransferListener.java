// Stand-in for the AWS Android SDK's TransferListener (com.amazonaws:aws-android-sdk-s3), which
// Maven Central does not serve: told of a transfer's state, progress and errors.
package com.amazonaws.mobileconnectors.s3.transferutility;

public interface TransferListener {
    void onStateChanged(int id, TransferState state);

    void onProgressChanged(int id, long bytesCurrent, long bytesTotal);

    void onError(int id, Exception ex);
}
