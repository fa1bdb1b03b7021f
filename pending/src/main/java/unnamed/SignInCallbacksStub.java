/*
 * Binder stub for the sign-in callbacks interface whose descriptor string it passes to
 * BinderStub3. dispatchTransact decodes each incoming transaction by its code, reads that code's
 * Parcelable arguments in sequence and then calls enforceNoDataAvail. Of the recognised codes, 8
 * is the one whose payload is passed on, to onAccountResponse.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/** Base stub implementation for interface 'com.google.android.gms.signin.internal.ISignInCallbacks'. */
public abstract class SignInCallbacksStub extends BinderStub3 implements SignInCallbacks {
  public SignInCallbacksStub() {
    super("com.google.android.gms.signin.internal.ISignInCallbacks");
  }

  /**
   * Reads must follow the order in which the caller wrote the arguments, because readParcelable
   * consumes the parcel from its current position; code 7, for example, expects a Status and then
   * a GoogleSignInAccount.
   */
  @Override
  public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) {
      switch (code) {
          case 3:
              {
                  ResolveResult resolveResult = ParcelUtils.readParcelable(data, ResolveResult.CREATOR);
                  SignInResponse signInResponse = ParcelUtils.readParcelable(data, SignInResponse.CREATOR);
                  ParcelUtils.enforceNoDataAvail(data);
                  break;
              }
          case 4:
              {
                  Status status = ParcelUtils.readParcelable(data, Status.CREATOR);
                  ParcelUtils.enforceNoDataAvail(data);
                  break;
              }
          case 6:
              {
                  Status status = ParcelUtils.readParcelable(data, Status.CREATOR);
                  ParcelUtils.enforceNoDataAvail(data);
                  break;
              }
          case 7:
              {
                  Status status = ParcelUtils.readParcelable(data, Status.CREATOR);
                  GoogleSignInAccount account = ParcelUtils.readParcelable(data, GoogleSignInAccount.CREATOR);
                  ParcelUtils.enforceNoDataAvail(data);
                  break;
              }
          case 8:
              AccountResponse res = ParcelUtils.readParcelable(data, AccountResponse.CREATOR);
              ParcelUtils.enforceNoDataAvail(data);
              onAccountResponse(res);
              break;
          case 9:
              {
                  RecordResponse recordResponse = ParcelUtils.readParcelable(data, RecordResponse.CREATOR);

                  ParcelUtils.enforceNoDataAvail(data);
                  break;
              }
          default:
              // Unknown codes return false and write nothing to reply.
              return false;
      }
    // Reached only for the six recognised codes; marks the reply as carrying no exception.
    reply.writeNoException();
    return true;
  }
}
