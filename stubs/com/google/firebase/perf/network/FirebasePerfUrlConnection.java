// Stand-in for Firebase Performance's URL instrumentation (com.google.firebase:firebase-perf),
// which Maven Central does not serve. The connection is handed back as it is, unmeasured.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
