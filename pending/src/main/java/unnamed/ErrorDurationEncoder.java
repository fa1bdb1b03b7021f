/*
 * Provides a single shared encoder, INSTANCE, and two field descriptors named "errorCode" and
 * "durationMs", built once in the static initializer from an IntegerAnnotationBuilder given 1 and
 * 2 respectively. encode treats its arguments as an EventMessage and a DataEncoderContext.
 */
package unnamed;

public final class ErrorDurationEncoder implements PayloadEncoder {
    public static final ErrorDurationEncoder INSTANCE;
    private static final FieldDescriptor2 errorCodeDescriptor;
    private static final FieldDescriptor2 durationMsDescriptor;

    static {
        final IntegerAnnotationBuilder intAnnotationBuilder1;
        final FieldDescriptor2.Builder builder = FieldDescriptor2.builder("errorCode");
        intAnnotationBuilder1 = new IntegerAnnotationBuilder();
        intAnnotationBuilder1.a(1);
        errorCodeDescriptor = builder.b(intAnnotationBuilder1.b()).a();

        final FieldDescriptor2.Builder durationBuilder = FieldDescriptor2.builder("durationMs");
        final IntegerAnnotationBuilder intAnnotationBuilder2 = new IntegerAnnotationBuilder();
        intAnnotationBuilder2.a(2);
        durationMsDescriptor = durationBuilder.b(intAnnotationBuilder2.b()).a();
        // Assigned last in the static block; the private constructor leaves this as the only
        // instance.
        INSTANCE = new ErrorDurationEncoder();
    }

    @Override
    public final void encode(final Object value, final Object target) {
        final EventMessage eventMessage;
        // Passing any other type fails here with ClassCastException, before the target cast is
        // reached.
        eventMessage = (EventMessage)value;
        final DataEncoderContext encoderContext;
        encoderContext = (DataEncoderContext)target;
        throw null;
    }

    private ErrorDurationEncoder() {
    }
}
