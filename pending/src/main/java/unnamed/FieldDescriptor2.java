/*
 * Descriptor that pairs a field name with annotations keyed by their annotation type, and uses
 * both for equality, hashing and text. Instances come from the constructor, from of for a name
 * with no annotations, or from a Builder that collects annotations and freezes them into an
 * unmodifiable copy on build.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor2 {
    private final String name;
    private final Map<Class<?>, Object> properties;

    public FieldDescriptor2(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor2 of(String name) {
        return new FieldDescriptor2(name, Collections.emptyMap());
    }

    public static Builder builder(String name) {
        return new Builder(name);
    }

    public final String getName() {
        return name;
    }

    /**
     * Looks the annotation up by its type key and returns null when none was added for that type.
     * The cast matches for maps built by Builder, which stores each annotation under its own
     * annotationType.
     */
    public final <T extends Annotation> T getAnnotation(Class<T> cls) {
        return (T) properties.get(cls);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor2)) {
            return false;
        }
        FieldDescriptor2 fieldDescriptor = (FieldDescriptor2) obj;
        return name.equals(fieldDescriptor.name) && properties.equals(fieldDescriptor.properties);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes with a multiplier of 31; for example, a name hash of 5 and an
        // empty map, whose hash is 0, give 155.
        return (name.hashCode() * 31) + properties.hashCode();
    }

    @Override
    public final String toString() {
        // Prints only the annotation values, not their type keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }

    public static final class Builder {
        /**
         * Stays null until the first addProperty, so a builder with no properties builds with an
         * empty map.
         */
        private Map<Class<?>, Object> properties = null;
        private final String name;

        public Builder(String name) {
            this.name = name;
        }

        public final <T extends Annotation> Builder addProperty(T property) {
            if (properties == null) {
                properties = new HashMap<>();
            }
            // Adding a second annotation of the same type replaces the first.
            properties.put(property.annotationType(), property);
            return this;
        }

        public final FieldDescriptor2 build() {
            // Copies the map before wrapping it, so later addProperty calls on this builder do not
            // change descriptors already built.
            return new FieldDescriptor2(name, properties == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>(properties)));
        }
    }
}
