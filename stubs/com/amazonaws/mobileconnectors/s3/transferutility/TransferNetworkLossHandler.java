// Stand-in for the AWS Android SDK's TransferNetworkLossHandler (com.amazonaws:aws-android-sdk-s3),
// which Maven Central does not serve. Transfers here are local copies, so there is no network
// to watch; the app only needs the instance to exist.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;

public final class TransferNetworkLossHandler {
    private static TransferNetworkLossHandler instance;

    private TransferNetworkLossHandler() {
    }

    public static synchronized TransferNetworkLossHandler getInstance(Context context) {
        if (instance == null) {
            instance = new TransferNetworkLossHandler();
        }
        return instance;
    }
}
