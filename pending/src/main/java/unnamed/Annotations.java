/*
 * Defines an iterable set of annotation descriptors that can be searched by qualified name, with a
 * shared empty instance and a factory in Companion. Companion.create returns the shared EMPTY for
 * an empty list and otherwise wraps the list in AnnotationList. AnnotationHelpers holds lookup
 * logic that implementations can delegate to. hasInList calls back into findAnnotation, and
 * findInList scans the iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public interface Annotations extends Iterable<AnnotationDescriptor>, AnnotatedSupertype {
    Companion COMPANION = Companion.INSTANCE;

    boolean hasAnnotation(QualifiedName fqName);

    final class Companion {
        private final static Annotations EMPTY = new Annotations() {
            @Override
            public boolean hasAnnotation(QualifiedName fqName) {
                // hasInList delegates to this object's findAnnotation, which always returns null
                // here, so the result is always false.
                return AnnotationHelpers.hasInList(this, fqName);
            }

            @Override
            public AnnotationDescriptor findAnnotation(QualifiedName fqName) {
                Intrinsics.checkNotNullParameter(fqName, "fqName");
                return (AnnotationDescriptor) null;
            }

            @Override
            public boolean isEmpty() {
                return true;
            }

            public Iterator<AnnotationDescriptor> iterator() {
                return Collections2.<AnnotationDescriptor>emptyList().iterator();
            }

            public String toString() {
                return "EMPTY";
            }
        };
        public static final Annotations.Companion INSTANCE = new Annotations.Companion();

        private Companion() {
        }

        public final Annotations create(List<? extends AnnotationDescriptor> annotations) {
            Intrinsics.checkNotNullParameter(annotations, "annotations");
            // An empty list yields the shared EMPTY instance instead of a new AnnotationList, so
            // all empty results are the same object.
            return (Annotations) (annotations.isEmpty() ? EMPTY : (Annotations) (new AnnotationList(annotations)));
        }

        public final Annotations getEmpty() {
            return EMPTY;
        }
    }

    final class AnnotationHelpers {
        public static AnnotationDescriptor findInList(Annotations $this, QualifiedName fqName) {
            Intrinsics.checkNotNullParameter(fqName, "fqName");
            // Linear scan that returns the first descriptor whose getFqName matches fqName under
            // Intrinsics.areEqual, or null once the iterator is exhausted. With duplicate names,
            // the earliest one wins.
            Iterator iterator = $this.iterator();
            Object element;
            do {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }

                element = iterator.next();
            } while (!Intrinsics.areEqual(((AnnotationDescriptor) element).getFqName(), fqName));

            return (AnnotationDescriptor) element;
        }

        public static boolean hasInList(Annotations $this, QualifiedName fqName) {
            Intrinsics.checkNotNullParameter(fqName, "fqName");
            return $this.findAnnotation(fqName) != null;
        }
    }

    AnnotationDescriptor findAnnotation(QualifiedName fqName);

    boolean isEmpty();
}
