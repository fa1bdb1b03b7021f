// Stand-in for Firebase Authentication's AuthResult (com.google.firebase:firebase-auth), which
// Maven Central does not serve: the user a sign-in produced.
package com.google.firebase.auth;

public final class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
