/*
 * Singleton PayloadEncoder for ErrorRecord values, paired with a static descriptor for a field
 * named errorCode tagged by an integer annotation of value 1.
 */
package unnamed;

public final class ErrorCodeEncoder2 implements PayloadEncoder {

    public static final ErrorCodeEncoder2 INSTANCE;

    private static final FieldSpec DESCRIPTOR;

    static

    {
        INSTANCE = new ErrorCodeEncoder2();
        IntegerAnnotationBuilder annotationBuilder = new IntegerAnnotationBuilder();
        annotationBuilder.setValue(1);
        DESCRIPTOR = FieldSpec.builder("errorCode")
                .addProperty(annotationBuilder.build())
                .build();
    }

    @Override
   public final void encode(Object obj, Object obj2) {
        // The casts throw ClassCastException unless given an ErrorRecord and a DataEncoderContext.
        ErrorRecord errorRecord = (ErrorRecord) obj;
        DataEncoderContext dataEncoderContext = (DataEncoderContext) obj2;
        throw null;
    }

    private ErrorCodeEncoder2() {}

}
