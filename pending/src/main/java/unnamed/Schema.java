/*
 * Per-message-type operations for a message T: creating, sizing, freezing, comparing, merging,
 * hashing, reading from a SchemaReader or a byte range, and writing to a SchemaWriter.
 */
package unnamed;

import com.google.android.gms.internal.vision.e0;
import com.google.android.gms.internal.vision.zzhl;
import com.google.android.gms.internal.vision.zzin;

public interface Schema<T> {
   T newInstance();

   int getSerializedSize(T message);

   void makeImmutable(T message);

   boolean isEqual(T message, T other);

   boolean isInitialized(T message);

   void mergeInto(T message, T other);

   int computeHash(T message);

   void mergeFrom(T message, SchemaReader reader, e0 extensionRegistry) throws zzin;

   /**
    * Reads the bytes between position and limit into message.
    */
   void parseFrom(T message, byte[] data, int position, int limit, DecodeRegisters registers) throws zzin;

   void writeTo(T message, SchemaWriter writer) throws zzhl.zza;
}
