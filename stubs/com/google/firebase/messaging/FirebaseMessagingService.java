// Stand-in for Firebase Cloud Messaging's service base (com.google.firebase:firebase-messaging),
// which Maven Central does not serve. A plain Service: the app's subclass receives messages and
// tokens when something (a test, the start) calls onMessageReceived / onNewToken on it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
