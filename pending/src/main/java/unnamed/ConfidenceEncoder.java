package unnamed;

/**
 * Singleton encoder for ConfidenceRecord values; the static block builds a descriptor for the
 * field "confidence" with integer tag 1 once, at class load.
 */
public final class ConfidenceEncoder implements PayloadEncoder {

    public static final ConfidenceEncoder INSTANCE = new ConfidenceEncoder();

    private static final FieldDescriptor2 DESCRIPTOR;

    static {
        FieldDescriptor2.Builder builder = FieldDescriptor2.builder("confidence");
        IntegerAnnotationBuilder annotationBuilder = new IntegerAnnotationBuilder();
        annotationBuilder.tag(1);
        DESCRIPTOR = builder.addProperty(annotationBuilder.build()).build();
    }

    /**
     * Private so INSTANCE stays the only instance.
     */
    private ConfidenceEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Both casts throw ClassCastException if callers pass other types.
        ConfidenceRecord messagingClientEvent = (ConfidenceRecord) obj;
        DataEncoderContext objectEncoderContext = (DataEncoderContext) obj2;
        throw null;
    }
}
