// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), which Maven
// Central does not serve. No link is resolved over the network: a link the app was opened with
// (the intent's data URI) is handed back as the deep link itself, and an intent without one
// gives no link (a null result), as for an ordinary launch. Results are real play-services Tasks.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri link = intent == null ? null : intent.getData();
        return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(link));
    }
}
