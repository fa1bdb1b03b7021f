/*
 * Builder that starts from ProtoMessage's default instance; the public constructor ignores its
 * access argument.
 */
package unnamed;

public final class ProtoMessageBuilder
        extends BarcodeBuilderBase
        implements ProtoMessageMarker {
    private ProtoMessageBuilder() {
        super(ProtoMessage.getDefaultInstance());
    }

    public ProtoMessageBuilder(ProtoMessageBuilderAccess access) {
        super(ProtoMessage.getDefaultInstance());
    }

}
