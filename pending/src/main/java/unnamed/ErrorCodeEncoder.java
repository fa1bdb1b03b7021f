/*
 * Implements PayloadEncoder for ErrorCodeEvent values, with one shared INSTANCE and a private
 * constructor; its field descriptor, named errorCode, is built once when the class loads.
 */
package unnamed;

public final class ErrorCodeEncoder implements PayloadEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();
    private static final FieldDescriptor2 DESCRIPTOR;

    private ErrorCodeEncoder() {
    }

    @Override
    public final void encode(Object value, Object target) {
        ErrorCodeEvent errorCodeEvent = (ErrorCodeEvent) value;
        DataEncoderContext encoderContext = (DataEncoderContext) target;
        throw null;
    }

    static {
        // The descriptor carries an integer annotation with tag 1, added as a property before
        // build().
        FieldDescriptor2.Builder builder = FieldDescriptor2.builder("errorCode");
        IntegerAnnotationBuilder integerAnnotationBuilder = new IntegerAnnotationBuilder();
        integerAnnotationBuilder.setTag(1);
        DESCRIPTOR = builder.addProperty(integerAnnotationBuilder.build()).build();
    }
}
