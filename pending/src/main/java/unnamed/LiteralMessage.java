/*
 * Message part that always appends its fixed text, ignoring the format arguments and the registry
 * passed at construction.
 */
package unnamed;

public final class LiteralMessage implements MessagePart {

    public final String message;

    public LiteralMessage(TagRegistry tagFactory, String message){
        this.message = message;
    }

    @Override
    public final void appendTo(MessageBuilder builder, Object... args) {
        builder.append(message);
    }
}
