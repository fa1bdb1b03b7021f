/*
 * Client side of a binder interface for an auth service. Each method takes a request parcel from
 * the base proxy, writes its request parcelable and then the callbacks interface into it, and
 * sends it with a fixed transaction code. The send returns no result value, so results can only
 * reach the caller through the callbacks object handed to the service. The constructor passes the
 * remote binder and an interface descriptor to the base class.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class FirebaseAuthServiceProxy extends BaseBinderProxy implements FirebaseAuthService {

    @Override
    public final void signInWithCredential(SignInWithCredentialRequest request, FirebaseAuthCallbacks callbacks) {
        Parcel data = this.obtainRequest();
        // The order matters: the request is written first and the callbacks second. The receiving
        // side must read them in this same order.
        ParcelWriter.writeParcelable(data, request);
        ParcelWriter.writeInterface(data, callbacks);
        // Code 124 identifies this call to the remote side. Every method uses its own code, and
        // each code must match the service's interface exactly, or the wrong remote method runs.
        this.transactVoid(124, data);
    }

    @Override
    public final void updateUserProfile(UpdateUserProfileRequest request, FirebaseAuthCallbacks callbacks) {
        Parcel data = this.obtainRequest();
        ParcelWriter.writeParcelable(data, request);
        ParcelWriter.writeInterface(data, callbacks);
        // Same layout as the other calls; only the transaction code, 129 here, tells
        // updateUserProfile apart from them.
        this.transactVoid(129, data);
    }

    @Override
    public final void verifyPhoneNumber(VerifyPhoneNumberRequest request, FirebaseAuthCallbacks callbacks) {
        Parcel data = this.obtainRequest();
        ParcelWriter.writeParcelable(data, request);
        ParcelWriter.writeInterface(data, callbacks);
        this.transactVoid(111, data);
    }

    @Override
    public final void sendPasswordReset(SendPasswordResetRequest request, FirebaseAuthCallbacks callbacks) {
        Parcel data = this.obtainRequest();
        ParcelWriter.writeParcelable(data, request);
        ParcelWriter.writeInterface(data, callbacks);
        this.transactVoid(108, data);
    }

    @Override
    public final void deleteAccount(DeleteAccountRequest request, FirebaseAuthCallbacks callbacks) {
        Parcel data = this.obtainRequest();
        ParcelWriter.writeParcelable(data, request);
        ParcelWriter.writeInterface(data, callbacks);
        this.transactVoid(103, data);
    }

    @Override
    public final void reauthenticate(ReauthenticateRequest request, FirebaseAuthCallbacks callbacks) {
        Parcel data = this.obtainRequest();
        ParcelWriter.writeParcelable(data, request);
        ParcelWriter.writeInterface(data, callbacks);
        this.transactVoid(107, data);
    }

    @Override
    public final void linkCredential(LinkCredentialRequest request, FirebaseAuthCallbacks callbacks) {
        Parcel data = this.obtainRequest();
        ParcelWriter.writeParcelable(data, request);
        ParcelWriter.writeInterface(data, callbacks);
        this.transactVoid(123, data);
    }

    @Override
    public final void signInWithEmail(SignInWithEmailRequest request, FirebaseAuthCallbacks callbacks) {
        Parcel data = this.obtainRequest();
        ParcelWriter.writeParcelable(data, request);
        ParcelWriter.writeInterface(data, callbacks);
        this.transactVoid(112, data);
    }

    @Override
    public final void getAccount(GetAccountRequest request, FirebaseAuthCallbacks callbacks) {
        Parcel data = this.obtainRequest();
        ParcelWriter.writeParcelable(data, request);
        ParcelWriter.writeInterface(data, callbacks);
        this.transactVoid(101, data);
    }

    /**
     * Binds the proxy to a remote binder. The descriptor string names the remote interface this
     * proxy speaks to.
     */
    public FirebaseAuthServiceProxy(IBinder binder) {
        super(binder, "com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }
}
