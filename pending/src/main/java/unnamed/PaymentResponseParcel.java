package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * Parcelable wrapper holding a credential source, a contact info derived from it and its session
 * info. When written, these go out as three safe-parcel fields with ids 1 to 3. The one-argument
 * constructor derives the contact and session info from the source; the three-argument one takes
 * all three as given. getUser returns the stored source.
 */
public final class PaymentResponseParcel implements INamedRoot
{
    public static final Parcelable.Creator<PaymentResponseParcel> CREATOR = new PaymentResponseParcelCreator();

    private CredentialSource response;
    private ContactInfo cardInfo;
    private SessionInfo walletInfo;

    public PaymentResponseParcel(CredentialSource credentialSource) {
        this.response = Checks.checkNotNull(credentialSource);

        List<Contact> contacts = response.getContacts();
        cardInfo = null;
        // The last contact with non-empty info wins
        for (int i = 0; i < contacts.size(); i++)
        {
            if (!TextUtils.isEmpty(contacts.get(i).getInfo()))
            {
                cardInfo = new ContactInfo(contacts.get(i).getType(), contacts.get(i).getInfo(), credentialSource.getState());
            }
        }
        // Covers an empty contact list and lists where every info is empty: the contact info is
        // then built from the state alone.
        if (cardInfo == null)
        {
            cardInfo = new ContactInfo(credentialSource.getState());
        }
        walletInfo = credentialSource.getSessionInfo();
    }

    public PaymentResponseParcel(
            CredentialSource credentialSource, ContactInfo cardInfo, SessionInfo walletInfo) {

        // Stores all three values directly; unlike the other constructor, it derives nothing.
        this.response = credentialSource;
        this.cardInfo = cardInfo;
        this.walletInfo = walletInfo;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
         // The value from beginObjectHeader is handed back to finishObjectHeader, so every field
         // write must happen between these two calls.
         int num = SafeParcelWriter.beginObjectHeader(parcel);
         SafeParcelWriter.writeParcelable(parcel, 1, response, flags, false);
         SafeParcelWriter.writeParcelable(parcel, 2, cardInfo, flags, false);
         SafeParcelWriter.writeParcelable(parcel, 3, walletInfo, flags, false);
         SafeParcelWriter.finishObjectHeader(parcel, num);
    }

    @Override
    public final int describeContents()
    {
        // Zero declares that the parcel contents include no file descriptors.
        return 0;
    }

    @Override
    public final FirebaseUser getUser() {
        // The credential source is returned as the FirebaseUser, so CredentialSource must be
        // assignable to that type.
        return response;
    }
}
