/*
 * Sets or builds the annotations attribute of a SortConfig. replaceAnnotations removes any current
 * annotations attribute and adds a new one unless the new set is empty. createAnnotatedType
 * converts annotations through the default translator.
 */
package unnamed;

public final class AnnotationTypes {
    public static final SortConfig replaceAnnotations(SortConfig type, final Annotations newAnnotations) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        Intrinsics.checkNotNullParameter(newAnnotations, "newAnnotations");
        // This is reference equality, so an equal but distinct Annotations object still goes
        // through the remove-and-add path.
        if (AnnotationAttributes.getAnnotations(type) == newAnnotations) {
            return type;
        }
        // Drop the current annotations attribute before attaching the new one
        AnnotationsAttribute existing = AnnotationAttributes.getAnnotationsAttribute(type);
        if (existing != null) {
            SortConfig withoutExisting = type.remove(existing);
            // If remove yields null, the original type is kept with its existing attribute still
            // attached.
            if (withoutExisting != null) {
                type = withoutExisting;
            }
        }
        // Empty new annotations leave the type with the old attribute removed and nothing added.
        if (!newAnnotations.iterator().hasNext() && newAnnotations.isEmpty()) {
            return type;
        }
        return type.add(new AnnotationsAttribute(newAnnotations));
    }

    public static final SortConfig createAnnotatedType(final Annotations annotations) {
        Intrinsics.checkNotNullParameter(annotations, "<this>");
        return AttributesConverter.DefaultImpls.toAttributes(DefaultAttributeTranslator.INSTANCE, annotations, null, null, 6, null);
    }
}
