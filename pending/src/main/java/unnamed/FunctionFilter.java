/*
 * Decides, for each class and function pair, whether the function is accepted. There are two
 * stateless singletons: one accepts everything, and the other rejects functions whose annotations
 * match the platform-dependent annotation name.
 */
package unnamed;

public interface FunctionFilter {
    boolean accept(j60 classDescriptor, o55 functionDescriptor);

    public static final class AcceptAll implements FunctionFilter {
        public static final AcceptAll INSTANCE = new AcceptAll();

        private AcceptAll() {
        }

        @Override // unnamed.FunctionFilter
        public boolean accept(j60 classDescriptor, o55 functionDescriptor) {
            nm2.h(classDescriptor, "classDescriptor");
            nm2.h(functionDescriptor, "functionDescriptor");
            return true;
        }
    }

    public static final class ExcludeAnnotated implements FunctionFilter {
        public static final ExcludeAnnotated INSTANCE = new ExcludeAnnotated();

        private ExcludeAnnotated() {
        }

        @Override // unnamed.FunctionFilter
        public boolean accept(j60 classDescriptor, o55 functionDescriptor) {
            nm2.h(classDescriptor, "classDescriptor");
            nm2.h(functionDescriptor, "functionDescriptor");
            // "^ true" negates the result, so a function is accepted only when a1 returns false
            // for the platform-dependent annotation name.
            return functionDescriptor.getAnnotations().a1(PlatformDependentAnnotation.getPlatformDependentAnnotationFqName()) ^ true;
        }
    }
}
