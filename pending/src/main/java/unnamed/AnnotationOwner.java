/*
 * Looks up an owner's annotation by qualified name: the nested helper walks the owner's
 * annotations in order and returns the first whose annotation class has that name, or null when
 * none matches.
 */
package unnamed;

import java.util.Iterator;

public interface AnnotationOwner extends Annotated {
    public final class Helpers {
        public static AnnotationInfo findAnnotation(AnnotationOwner owner, FQName fqName) {
            Intrinsics.checkNotNullParameter(fqName, "fqName");
            Iterator iterator = owner.getAnnotations().iterator();

            AnnotationInfo annotationInfo;
            AnnotationClass annotationClass;
            Object element;
            do {
                if(!iterator.hasNext()) {
                    annotationInfo = null;
                    return annotationInfo;
                }

                element = iterator.next();
                annotationInfo = (AnnotationInfo)element;
                // An annotation without a class contributes null to the name comparison.
                annotationClass = annotationInfo.getAnnotationClass();
            } while(!Intrinsics.areEqual(annotationClass != null ? annotationClass.getFqName() : null, fqName));

            return annotationInfo;
        }
    }
}
