/*
 * Singleton PayloadEncoder for MetricResult. Its static block builds two field descriptors:
 * "metric" with integer tag 1 and "result" with integer tag 2.
 */
package unnamed;

public final class MetricResultDescriptors implements PayloadEncoder {
    public static final MetricResultDescriptors INSTANCE;
    private static final FieldDescriptor2 metricDescriptor;
    private static final FieldDescriptor2 resultDescriptor;

    static {
        INSTANCE = new MetricResultDescriptors();
        // Each descriptor gets a fresh IntegerAnnotationBuilder, so the tag set for "metric"
        // cannot carry over into "result".
        FieldDescriptor2.Builder builder;
        IntegerAnnotationBuilder builder2;
        builder = FieldDescriptor2.builder("metric");
        builder2 = new IntegerAnnotationBuilder();
        builder2.tag(1);
        metricDescriptor = builder.withProperty(builder2.build()).build();
        builder = FieldDescriptor2.builder("result");
        builder2 = new IntegerAnnotationBuilder();
        builder2.tag(2);
        resultDescriptor = builder.withProperty(builder2.build()).build();
    }

    /**
     * Private so that INSTANCE stays the only object of this class.
     */
    private MetricResultDescriptors() {
    }

    @Override
    public final void encode(final Object o, final Object o2) {
        final MetricResult metricResult = (MetricResult)o;
        final DataEncoderContext dataEncoderContext = (DataEncoderContext)o2;
        throw null;
    }
}
