// Stand-in for the AWS Android SDK's ClientConfiguration (com.amazonaws:aws-android-sdk-core),
// which Maven Central does not serve. It only holds the settings the app gives it; no
// connection is made.
package com.amazonaws;

public class ClientConfiguration {
    private int maxConnections;
    private int maxErrorRetry;
    private int connectionTimeout;
    private int socketTimeout;

    public ClientConfiguration withMaxConnections(int value) {
        maxConnections = value;
        return this;
    }

    public ClientConfiguration withMaxErrorRetry(int value) {
        maxErrorRetry = value;
        return this;
    }

    public ClientConfiguration withConnectionTimeout(int value) {
        connectionTimeout = value;
        return this;
    }

    public ClientConfiguration withSocketTimeout(int value) {
        socketTimeout = value;
        return this;
    }
}
