/*
 * Encoder for InferenceEvent values, exposed as the single INSTANCE. Its static block builds three
 * field descriptors named inferenceCommonLogEvent, options and imageInfo, with tags 1, 2 and 3.
 */
package unnamed;

public final class InferenceEventEncoder implements ObjectEncoder<InferenceEvent> {
  private static final FieldDescriptor inferenceCommonLogEventDescriptor;
  private static final FieldDescriptor optionsDescriptor;
  private static final FieldDescriptor imageInfoDescriptor;

  static {
    // Each descriptor pairs a field name with a property carrying its numeric tag; the tags follow
    // field order from 1 to 3 and each is distinct.
    FieldDescriptor.Builder inferenceCommonLogEventBuilder =
        FieldDescriptor.builder("inferenceCommonLogEvent");
    FieldTagBuilder inferenceCommonLogEventTag = new FieldTagBuilder();
    inferenceCommonLogEventTag.tag(1);
    inferenceCommonLogEventDescriptor =
        inferenceCommonLogEventBuilder.withProperty(inferenceCommonLogEventTag.build()).build();
    FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
    FieldTagBuilder optionsTag = new FieldTagBuilder();
    optionsTag.tag(2);
    optionsDescriptor = optionsBuilder.withProperty(optionsTag.build()).build();
    FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
    FieldTagBuilder imageInfoTag = new FieldTagBuilder();
    imageInfoTag.tag(3);
    imageInfoDescriptor = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
  }

  /**
   * Declared after the static block, so all three descriptors are already set when INSTANCE is
   * created.
   */
  public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();

  private InferenceEventEncoder() {}

  @Override
  public final void encode(InferenceEvent value, ObjectEncoderContext ctx) {
    throw null;
  }
}
