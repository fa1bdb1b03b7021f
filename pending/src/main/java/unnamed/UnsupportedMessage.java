/*
 * Abstract message base whose overridden members are all final and end by throwing; throw null
 * raises a NullPointerException, so subclasses cannot supply these operations.
 */
package unnamed;

public abstract class UnsupportedMessage implements ProtoMessage {

    @Override
    public final Object clone() {
        throw null;
    }

    @Override
    public final ProtoBytes newBuilder() {
        throw null;
    }

    @Override
    public final ExtensibleMessage getUnknownFields() {
        throw null;
    }

    @Override
    public final void mergeFrom(CodedInput codedInputStream) {
        throw null;
    }

    @Override
    public final ExtensibleMessage getParserForType() {
        throw null;
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        throw null;
    }
}
