/*
 * Supplies message schema info for classes that extend w0, through one shared instance.
 * isSupported and messageInfoFor apply the same assignability test. messageInfoFor throws
 * IllegalArgumentException for other classes and wraps any failure of the lookup in a
 * RuntimeException that names the class.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.w0;

public final class GeneratedMessageInfoFactory2 implements MessageInfoProvider {
   private static final GeneratedMessageInfoFactory2 INSTANCE = new GeneratedMessageInfoFactory2();

   @Override
   public final boolean isSupported(Class<?> clazz) {
      return w0.class.isAssignableFrom(clazz);
   }

   @Override
   public final MessageSchemaInfo messageInfoFor(Class<?> clazz) {
      if (w0.class.isAssignableFrom(clazz)) {
         try {
            // The result of p(3, null, null) is cast to MessageSchemaInfo, so a result of another
            // type also ends up in the catch below.
            MessageSchemaInfo info = (MessageSchemaInfo)w0.v(clazz.asSubclass(w0.class)).p(3, null, null);
            return info;
         } catch (Exception e) {
            String name = clazz.getName();
            // An empty class name falls back to the bare message with no name appended.
            throw new RuntimeException(name.length() != 0 ? "Unable to get message info for ".concat(name) : new String("Unable to get message info for "), e);
         }
      } else {
         String name = clazz.getName();
         throw new IllegalArgumentException(name.length() != 0 ? "Unsupported message type: ".concat(name) : new String("Unsupported message type: "));
      }
   }

   /**
    * Private, so getInstance is the only way to obtain the object.
    */
   private GeneratedMessageInfoFactory2() {
   }

   public static GeneratedMessageInfoFactory2 getInstance() {
      return INSTANCE;
   }
}
