/*
 * Immutable holder pairing a string label with a ProfileInfo2 payload, written to a Parcel in a
 * headed layout: open a header, write the label as field 1 and the payload as field 2, then close
 * the header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabeledPayload extends AbstractSafeParcelable {
    /**
     * Parcelable requires a public static field named exactly CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<LabeledPayload> CREATOR = new LabeledPayloadCreator();
    private final String label;
    private final ProfileInfo2 payload;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be handed to finishObjectHeader once every field has
        // been written.
        int position = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.label, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.payload, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }

    public LabeledPayload(String label, ProfileInfo2 payload) {
        this.label = label;
        this.payload = payload;
    }

    public final ProfileInfo2 getPayload() {
        return this.payload;
    }

    public final String getLabel() {
        return this.label;
    }
}
