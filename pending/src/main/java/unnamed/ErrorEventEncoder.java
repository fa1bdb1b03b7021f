/*
 * Singleton encoder for ErrorEvent objects. Its two field descriptors, errorSpace and errorCode,
 * are built once in the static initializer and carry integer tags 1 and 2.
 */
package unnamed;

public final class ErrorEventEncoder implements ObjectEncoder {
  public static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();

  private static final FieldDescriptor2 errorSpaceDescriptor;

  private static final FieldDescriptor2 errorCodeDescriptor;

  static {
    // Each descriptor pairs a field name with an integer tag property built by
    // IntegerAnnotationBuilder; errorSpace gets tag 1 and errorCode tag 2.
    FieldDescriptor2.Builder errorSpaceBuilder = FieldDescriptor2.builder("errorSpace");
    IntegerAnnotationBuilder errorSpaceTag = new IntegerAnnotationBuilder();
    errorSpaceTag.setTag(1);
    errorSpaceDescriptor = errorSpaceBuilder.withProperty(errorSpaceTag.build()).build();
    FieldDescriptor2.Builder errorCodeBuilder = FieldDescriptor2.builder("errorCode");
    IntegerAnnotationBuilder errorCodeTag = new IntegerAnnotationBuilder();
    errorCodeTag.setTag(2);
    errorCodeDescriptor = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
  }

  /**
   * The private constructor leaves INSTANCE as the only instance.
   */
  private ErrorEventEncoder() {}

  @Override
  public final void encode(Object event, Object objectEncoderContext) {
    ErrorEvent storageMetrics = (ErrorEvent) event;
    DataEncoderContext dataEncoderContext = (DataEncoderContext) objectEncoderContext;
    throw null;
  }
}
