/*
 * Chains several MessageInfoSource instances and delegates to the first one that supports a given
 * message type. Both methods scan the array in constructor order, so when several sources support
 * a type the earliest wins. With no sources, isSupported returns false and createMessageInfo
 * throws.
 */
package unnamed;

public final class CompositeMessageInfoFactory implements MessageInfoSource {

   private MessageInfoSource[] factories;

   public CompositeMessageInfoFactory(MessageInfoSource... factories) {
      this.factories = factories;
   }

   @Override
   public final MessageInfoProvider createMessageInfo(Class<?> messageType) {
      MessageInfoSource[] sources = this.factories;
      int count = sources.length;

      for(int index = 0; index < count; ++index) {
         MessageInfoSource source = sources[index];
         if (source.isSupported(messageType)) {
            return source.createMessageInfo(messageType);
         }
      }

      // The message is the fixed prefix plus the class name; the else branch covers an empty name
      // and yields the prefix alone.
      String message = messageType.getName();
      StringBuilder builder;
      if (message.length() != 0) {
         builder = new StringBuilder("No factory is available for message type: ");
         builder.append(message);
         message = builder.toString();
      } else {
         message = new String("No factory is available for message type: ");
      }

      throw new UnsupportedOperationException(message);
   }

   @Override
   public final boolean isSupported(Class<?> messageType) {
      MessageInfoSource[] sources = this.factories;
      int count = sources.length;

      for(int index = 0; index < count; ++index) {
         if (sources[index].isSupported(messageType)) {
            return true;
         }
      }

      return false;
   }
}
