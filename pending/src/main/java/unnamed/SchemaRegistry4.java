/*
 * Process-wide singleton that gives one Schema per message class. A schema is built by
 * DefaultSchemaFactory the first time its class is requested, and later requests read it from a
 * concurrent cache. The class is shared by all callers through getInstance.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry4 {
    private static final SchemaRegistry4 INSTANCE = new SchemaRegistry4();
    private final ConcurrentMap schemaCache = new ConcurrentHashMap();
    private final SchemaFactory schemaFactory;

    public static SchemaRegistry4 getInstance() {
        return INSTANCE;
    }

    private SchemaRegistry4() {
        this.schemaFactory = new DefaultSchemaFactory();
    }

    public final Schema schemaFor(Class messageType) {
        BytesUtil.checkNotNull(messageType, "messageType");
        Schema schema = (Schema) this.schemaCache.get(messageType);
        if (schema != null) {
            return schema;
        }
        // Two threads can both miss the cache and build a schema here. putIfAbsent keeps whichever
        // was stored first, and the other thread returns that stored one, so all callers share one
        // instance per class.
        Schema newSchema = this.schemaFactory.createSchema(messageType);
        BytesUtil.checkNotNull(messageType, "messageType");
        BytesUtil.checkNotNull(newSchema, "schema");
        Schema oldSchema = (Schema) this.schemaCache.putIfAbsent(messageType, newSchema);
        if (oldSchema != null) {
            return oldSchema;
        }
        return newSchema;
    }
}
