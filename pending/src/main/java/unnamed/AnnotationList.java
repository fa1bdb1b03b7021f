/*
 * Wraps a caller's list of annotation descriptors as an Annotations collection. Emptiness,
 * iteration and toString go straight to the list, while lookup by qualified name goes through the
 * interface's DefaultImpls helpers, which are handed this object and so walk the same list.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class AnnotationList implements Annotations {
    private final List<AnnotationDescriptor> annotations;

    public AnnotationList(List<? extends AnnotationDescriptor> annotations) {
        Intrinsics.h(annotations, "annotations");
        // The list is kept as passed, not copied, so later changes to it show through here.
        this.annotations = (List<AnnotationDescriptor>) annotations;
    }

    @Override
    public boolean hasAnnotation(QualifiedName fqName) {
        return Annotations.DefaultImpls.hasAnnotation(this, fqName);
    }

    @Override
    public boolean isEmpty() {
        return this.annotations.isEmpty();
    }

    @Override
    public Iterator<AnnotationDescriptor> iterator() {
        return this.annotations.iterator();
    }

    @Override
    public String toString() {
        return this.annotations.toString();
    }

    @Override
    public AnnotationDescriptor findAnnotation(QualifiedName fqName) {
        return Annotations.DefaultImpls.findAnnotation(this, fqName);
    }
}
