/*
 * Maps Java type parameters to descriptors. NullTypeMapper is a singleton that finds no mapping
 * for any parameter.
 */
package unnamed;

public interface TypeMapper {
    TypeParameterDescriptor mapJavaType(final JavaTypeParameter javaTypeParameter);

    final class NullTypeMapper implements TypeMapper {
        public static final NullTypeMapper INSTANCE = new NullTypeMapper();

        private NullTypeMapper() {
        }

        @Override
        public TypeParameterDescriptor mapJavaType(final JavaTypeParameter javaTypeParameter) {
            Intrinsics.checkNotNullParameter(javaTypeParameter, "javaTypeParameter");
            // Returns null for every non-null parameter. A null parameter fails the not-null check
            // first.
            return null;
        }
    }
}
