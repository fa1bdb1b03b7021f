package unnamed;

import com.google.protobuf.ExtensionSchema;
import com.google.protobuf.ExtensionSchemaLite;

/**
 * Holds the extension schemas for lite and full protos.
 */
public final class ProtobufSchemas {

    private static final ExtensionSchema<?> LITE_SCHEMA = new ExtensionSchemaLite();

    /**
     * Resolved once when the class loads, and stays null if the full runtime cannot be created.
     */
    private static final ExtensionSchema<?> FULL_SCHEMA = loadFullSchema();

    /**
     * Returns the util instance for full protos.
     */
    public static ExtensionSchema<?> fullSchema() {
        // Throws here, on use, rather than at class load, so liteSchema still works without the
        // full runtime.
        if (FULL_SCHEMA == null) {
            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
        }
        return FULL_SCHEMA;
    }

    /**
     * Returns null when the full runtime is not available.
     */
    public static ExtensionSchema<?> loadFullSchema() {
        try {
            // Loaded by reflection, so a missing class or a failing constructor yields null
            // instead of an error.
            Class<?> clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
            return (ExtensionSchema<?>) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the util instance for lite protos.
     */
    public static ExtensionSchema<?> liteSchema() {
        return LITE_SCHEMA;
    }
}
