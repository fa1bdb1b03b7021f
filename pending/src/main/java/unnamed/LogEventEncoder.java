/*
 * Singleton ValueEncoder for ErrorEvent objects written to a DataEncoderContext. Field descriptors
 * for errorCode and durationMs are built once in a static initializer.
 */
package unnamed;

public final class LogEventEncoder implements ValueEncoder {

    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    private static final FieldDescriptor2 errorCodeDescriptor;

    private static final FieldDescriptor2 durationMsDescriptor;

    static {
        // Each descriptor pairs a field name with an integer annotation: 1 for errorCode and 2 for
        // durationMs.
        FieldDescriptor2.Builder errorCodeBuilder = FieldDescriptor2.builder("errorCode");
        IntegerAnnotationBuilder errorCodeTag = new IntegerAnnotationBuilder();
        errorCodeTag.setValue(1);
        errorCodeDescriptor = errorCodeBuilder.addProperty(errorCodeTag.build()).build();
        FieldDescriptor2.Builder durationMsBuilder = FieldDescriptor2.builder("durationMs");
        IntegerAnnotationBuilder durationMsTag = new IntegerAnnotationBuilder();
        durationMsTag.setValue(2);
        durationMsDescriptor = durationMsBuilder.addProperty(durationMsTag.build()).build();
    }

    /**
     * The constructor is private, so INSTANCE is the only encoder.
     */
    private LogEventEncoder() {
    }

    // Not implemented; always throws.
    @Override
    public final void encode(Object obj, Object obj2) {
        ErrorEvent event = (ErrorEvent) obj;
        DataEncoderContext encoderContext = (DataEncoderContext) obj2;
        throw null;
    }
}
