/*
 * Turns both y91 callbacks into failures: each checks its arguments, then throws
 * IllegalStateException, one naming the class and its unresolved superclass names, the other the
 * descriptor whose visibility could not be inferred. One shared instance; the constructor is
 * private.
 */
package unnamed;

import java.util.List;

public final class HierarchyErrorReporter implements y91 {
    public static final HierarchyErrorReporter INSTANCE = new HierarchyErrorReporter();

    private HierarchyErrorReporter() {
    }

    @Override
    public void a(j60 descriptor, List<String> unresolvedSuperClasses) {
        nm2.h(descriptor, "descriptor");
        nm2.h(unresolvedSuperClasses, "unresolvedSuperClasses");
        throw new IllegalStateException("Incomplete hierarchy for class " + descriptor.getName() + ", unresolved classes " + unresolvedSuperClasses);
    }

    @Override
    public void b(hz descriptor) {
        nm2.h(descriptor, "descriptor");
        throw new IllegalStateException("Cannot infer visibility for " + descriptor);
    }
}
