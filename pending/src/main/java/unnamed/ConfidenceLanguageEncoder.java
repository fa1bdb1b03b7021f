/*
 * Provides one shared encoder for LanguageConfidence values, built with two field descriptors,
 * "confidence" and "languageCode", whose integer properties are created in the static initializer.
 * INSTANCE is the only instance because the constructor is private.
 */
package unnamed;

public final class ConfidenceLanguageEncoder implements ObjectEncoder {
    public static final ConfidenceLanguageEncoder INSTANCE = new ConfidenceLanguageEncoder();
    private static final FieldDescriptor confidenceField;
    private static final FieldDescriptor languageCodeField;

    static {
        // The two descriptors differ only in their name and in the integer value, 1 or 2, placed
        // in their property.
        final FieldDescriptor.Builder builder = FieldDescriptor.builder("confidence");
        final IntegerAnnotationBuilder intAnnotationBuilder = new IntegerAnnotationBuilder();
        intAnnotationBuilder.setValue(1);
        confidenceField = builder.withProperty(intAnnotationBuilder.build()).build();
        final FieldDescriptor.Builder builder2 = FieldDescriptor.builder("languageCode");
        final IntegerAnnotationBuilder intAnnotationBuilder2 = new IntegerAnnotationBuilder();
        intAnnotationBuilder2.setValue(2);
        languageCodeField = builder2.withProperty(intAnnotationBuilder2.build()).build();
    }

    private ConfidenceLanguageEncoder() {
    }

    // Encoding is not supported here: always fails with a NullPointerException.
    @Override
    public final void encode(Object object, Object object2) {
        // Both casts run before the throw, so an argument of the wrong type fails with a
        // ClassCastException first.
        LanguageConfidence language = (LanguageConfidence) object;
        ObjectEncoderContext context = (ObjectEncoderContext) object2;
        throw null;
    }
}
