/*
 * Returns one shared TypeSchema per message class from a process-wide singleton. Schemas are
 * created on first request by its schema creator and cached in a concurrent map.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry3 {

  private static final SchemaRegistry3 INSTANCE = new SchemaRegistry3();

  private final SchemaCreator schema;
  private final ConcurrentMap<Class<?>, TypeSchema<?>> schemaCache =
      new ConcurrentHashMap<>();

  private SchemaRegistry3() {
      this.schema = new DefaultSchemaCreator();
  }

  public final <T> TypeSchema<T> schemaFor(Class<T> messageType) {
    NullChecks.checkNotNull(messageType, "messageType");
    TypeSchema<T> schema = (TypeSchema<T>) schemaCache.get(messageType);
    if (schema == null) {
      schema = this.schema.create(messageType);
      NullChecks.checkNotNull(messageType, "messageType");
      NullChecks.checkNotNull(schema, "schema");
      // If two threads miss the cache at the same time, both create a schema, but putIfAbsent
      // keeps only the first. The other thread then returns the stored one, so every caller sees
      // the same instance.
      TypeSchema<T> previous =
          (TypeSchema<T>) schemaCache.putIfAbsent(messageType, schema);
      if (previous != null) {
        return previous;
      }
    }
    return schema;
  }

  public static SchemaRegistry3 getInstance() {
    return INSTANCE;
  }
}
