/*
 * Singleton that checks whether a class is a subtype of f0 and, if so, obtains message info for
 * it. isSupported and getMessageInfo use the same subtype test. A caller can therefore check
 * isSupported first and so avoid the IllegalArgumentException.
 */
package unnamed;

import com.google.android.gms.internal.measurement.f0;

public final class GeneratedMessageInfoFactory implements MessageInfoFactory {
   private static final GeneratedMessageInfoFactory instance;

   static {
      GeneratedMessageInfoFactory factory = new GeneratedMessageInfoFactory();
      instance = factory;
   }

   private GeneratedMessageInfoFactory() {
   }

   @Override
   public final boolean isSupported(Class type) {
      return f0.class.isAssignableFrom(type);
   }

   @Override
   public final MeasurementMessageInfo getMessageInfo(Class type) {
      if(!f0.class.isAssignableFrom(type)) {
         String name = type.getName();
         throw new IllegalArgumentException("Unsupported message type: ".concat(name));
      } else {
         try {
            Class<? extends f0> messageClass = type.asSubclass(f0.class);
            // Passes the narrowed class to f0.m, then calls v with 3 and two nulls, and casts the
            // result to MeasurementMessageInfo.
            return (MeasurementMessageInfo)f0.m(messageClass).v(3, (Object)null, (Object)null);
         } catch (Exception e) {
            String name = type.getName();
            throw new RuntimeException("Unable to get message info for ".concat(name), e);
         }
      }
   }

   public static GeneratedMessageInfoFactory getInstance() {
      return instance;
   }
}
