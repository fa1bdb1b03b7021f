/*
 * Builds messages of a single concrete type. mergeFrom accepts any MessageLite but hands it to
 * mergeFromMessage only when it matches the class of the builder's default instance.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.t0;

public abstract class AbstractMessageBuilder<MessageType extends t0<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements MessageBuilder {
    @Override
    public final MessageBuilder mergeFrom(final MessageLite messageLite) {
        // The check uses the runtime class of getDefaultInstanceForType(), so subclasses of that
        // class also pass. A null argument fails isInstance and so throws the
        // IllegalArgumentException.
        if (this.getDefaultInstanceForType().getClass().isInstance(messageLite)) {
            return this.mergeFromMessage((MessageType)messageLite);
        }
        throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
    }

    @Override
    public abstract BuilderType clone();

    public abstract BuilderType mergeFromMessage(final MessageType message);
}
