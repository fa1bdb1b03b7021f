/*
 * Message accessors for payload, header, client info and event code, plus merging from a zzbn
 * input.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzbn;

public interface ClearcutEvent extends ClearcutMessageOrBuilder {

    ClearcutBlob getPayload();

    void mergeFrom(zzbn input) throws zzbn.zzc;

    ClearcutBlob getHeader();

    BaseValue getClientInfo();

    int getEventCode();
}
