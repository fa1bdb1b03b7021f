/*
 * Holds two extension schemas fixed at class load. The lite one is always built, while the full
 * one is loaded by reflection and stays null if that class cannot be found or instantiated. In
 * that case getFullSchema throws IllegalStateException; getLiteSchema always returns its instance.
 */
package unnamed;

public final class ProtobufSchemas2 {

   private static final ProtoExtensionSchema fullSchema;
   private static final ProtoExtensionSchema liteSchema;

   static {
      liteSchema = new com.google.android.gms.internal.mlkit_vision_barcode_bundled.i();
      ProtoExtensionSchema schema = null;

      try {
         schema = (ProtoExtensionSchema)Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor().newInstance();
      } catch (Exception e) {
         // The full protobuf runtime is optional; leave the schema unset when it cannot be loaded.
      }

      fullSchema = schema;
   }

   public static ProtoExtensionSchema getFullSchema() {
      ProtoExtensionSchema schema = fullSchema;
      if (schema != null) {
         return schema;
      } else {
         throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
      }
   }

   public static ProtoExtensionSchema getLiteSchema() {
      return liteSchema;
   }
}
