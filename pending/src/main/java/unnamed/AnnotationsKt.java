/*
 * Wraps Java annotations in AnnotationWrapper objects. findAnnotation scans an array for the first
 * annotation whose class resolves to a given FqName, and toAnnotationList wraps every element in
 * array order.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AnnotationsKt {

   /**
    * Linear scan that stops at the first match. It returns null when the array is empty or no
    * element matches, and otherwise wraps that one match.
    */
   public static final AnnotationWrapper findAnnotation(Annotation[] annotations, FqName fqName) {
      int length = annotations.length;

      Annotation annotation;
      int i = 0;
      while (true) {
         if (i >= length) {
            annotation = null;
            break;
         }

         annotation = annotations[i];
         // Maps the annotation to its annotation class, then its Java class, then a class id, and
         // compares that id's single FqName by equals.
         if (Intrinsics.areEqual(ClassIdMapper.getClassId(AnnotationReflection.getJavaClass(AnnotationReflection.getAnnotationClass(annotation))).asSingleFqName(), fqName)) {
            break;
         }
         ++i;
      }

      AnnotationWrapper annotationWrapper = (annotation != null ? new AnnotationWrapper(annotation) : null);
      return annotationWrapper;
   }

   public static final List<AnnotationWrapper> toAnnotationList(Annotation[] annotations) {
      ArrayList<AnnotationWrapper> list = new ArrayList<>(annotations.length);

      for (Annotation annotation : annotations) {
         AnnotationWrapper innerAnnotationWrapper = new AnnotationWrapper(annotation);
         list.add(innerAnnotationWrapper);
      }

      return list;
   }
}
