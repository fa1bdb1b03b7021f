// Stand-in for Firebase Authentication's FirebaseUser (com.google.firebase:firebase-auth), which
// Maven Central does not serve: a signed-in account with its id.
package com.google.firebase.auth;

public final class FirebaseUser {
    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

}
