/*
 * A shared encoder that cannot be instantiated from outside. Its one field descriptor, named
 * detectionType, carries an integer annotation with tag 1 and is assembled once when the class is
 * initialized.
 */
package unnamed;

public final class DetectionTypeEncoder implements PayloadEncoder {
   public static final DetectionTypeEncoder INSTANCE = new DetectionTypeEncoder();
   private static final FieldDescriptor2 DESCRIPTOR;

   static {
      FieldDescriptor2.Builder builder = FieldDescriptor2.builder("detectionType");
      IntegerAnnotationBuilder annotation = new IntegerAnnotationBuilder();
      annotation.setTag(1);
      DESCRIPTOR = builder.addProperty(annotation.build()).build();
   }

   private DetectionTypeEncoder() {
   }

   @Override
   public final void encode(Object object, Object o) {
      DetectionTypeValue payload = (DetectionTypeValue) object;
      DataEncoderContext context = (DataEncoderContext) o;
      throw null;
   }
}
