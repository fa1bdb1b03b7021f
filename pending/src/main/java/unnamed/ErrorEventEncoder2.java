/*
 * Singleton PayloadEncoder for ErrorEventPayload values written through an EncoderContext, with
 * two field descriptors built once when the class loads.
 */
package unnamed;

public final class ErrorEventEncoder2 implements PayloadEncoder {
  public static final ErrorEventEncoder2 INSTANCE =
          new ErrorEventEncoder2();

  private static final FieldDescriptor2 LANGUAGE_DESCRIPTOR;
  private static final FieldDescriptor2 ERROR_CODE_DESCRIPTOR;

  static {
    FieldDescriptor2.Builder languageBuilder = FieldDescriptor2.builder("language");
    IntegerAnnotationBuilder languageTag = new IntegerAnnotationBuilder();
    languageTag.tag(1);
    LANGUAGE_DESCRIPTOR = languageBuilder.withProperty(languageTag.build()).build();
    FieldDescriptor2.Builder errorCodeBuilder = FieldDescriptor2.builder("errorCode");
    IntegerAnnotationBuilder errorCodeTag = new IntegerAnnotationBuilder();
    errorCodeTag.tag(2);
    ERROR_CODE_DESCRIPTOR = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
  }


  @Override public final void encode(Object o, Object o2) {
    ErrorEventPayload event = (ErrorEventPayload) o;
    EncoderContext context = (EncoderContext) o2;
    throw null;
  }
  /**
   * Private so that INSTANCE is the only instance.
   */
  private ErrorEventEncoder2() {
  }
}
