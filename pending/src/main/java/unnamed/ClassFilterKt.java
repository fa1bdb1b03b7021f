/*
 * Tests whether a class descriptor names one of the classes in the filter settings, matching by
 * fully qualified name.
 */
package unnamed;

import java.util.Set;

public final class ClassFilterKt {
    public static final boolean isClassInSet(ClassFilterSettings classFilterSettings, ClassDescriptor classDescriptor) {
        Intrinsics.checkNotNullParameter(classFilterSettings, "<this>");
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        // Descriptors that are not class-like return false before any lookup.
        if (DescriptorUtils.isClassLike(classDescriptor)) {
            Set classNames = classFilterSettings.getClassNames();
            ClassName className = DescriptorNames.getClassName(classDescriptor);
            // With no class name, null is passed to the membership check.
            if (CollectionCopyKt.contains(classNames, className != null ? className.getFqName() : null)) {
                return true;
            }
        }
        return false;
    }
}
