/*
 * Cache key wrapping an arbitrary object: equality and hash come from the object's own equals and
 * hashCode, while the digest comes from its toString bytes.
 */
package unnamed;

import java.security.MessageDigest;

public final class ObjectKey implements CacheKey {
   private final Object object;

   public ObjectKey(Object object) {
      this.object = Preconditions2.checkNotNull(object);
   }

   @Override
   public boolean equals(Object other) {
      if(other instanceof ObjectKey) {
         ObjectKey otherKey = (ObjectKey)other;
         return this.object.equals(otherKey.object);
      } else {
         return false;
      }
   }

   @Override
   public void updateDigest(MessageDigest digest) {
      // Objects that are equal but print differently give different digests, so the wrapped type
      // needs a stable toString.
      digest.update(this.object.toString().getBytes(CacheKey.CHARSET));
   }

   @Override
   public int hashCode() {
      return this.object.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ObjectKey{object=");
      builder.append(this.object);
      builder.append('}');
      return builder.toString();
   }
}
