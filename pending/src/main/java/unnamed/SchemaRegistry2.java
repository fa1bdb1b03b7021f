package unnamed;

/**
 * Contains a singleton instance of the {@link InstanceSchema} for this build of
 * protocol buffers.
 */
public final class SchemaRegistry2 {

    /**
     * Resolved once at class initialization and may be null; getFullSchema() then returns null as
     * well.
     */
    private static final InstanceSchema fullSchema = loadFullSchema();
    private static final InstanceSchema liteSchema = new com.google.android.gms.internal.clearcut.g();

    public static InstanceSchema getFullSchema() {
        return fullSchema;
    }

    public static InstanceSchema getLiteSchema() {
        return liteSchema;
    }

    public static InstanceSchema loadFullSchema() {
        try {
            return (InstanceSchema) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception ignore) {
            // The full schema is not available.
        }
        // Any reflection failure (class absent, no accessible no-arg constructor, constructor
        // throwing) ends here with null.
        return null;
    }
}
