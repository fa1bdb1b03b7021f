/*
 * Singleton nf3 implementation. b reports whether a class is assignable to r. a turns such a class
 * into a TaskSpecBundle through r.C(...).v().
 */
package unnamed;

import com.google.protobuf.r;

public class ProtoMessageInfoFactory implements nf3 {
    private static final ProtoMessageInfoFactory instance = new ProtoMessageInfoFactory();

    @Override // unnamed.nf3
    public boolean b(Class<?> cls) {
        return r.class.isAssignableFrom(cls);
    }

    @Override // unnamed.nf3
    public TaskSpecBundle a(Class<?> cls) {
        // a repeats the check from b itself, so an unsupported class fails here with
        // IllegalArgumentException even if b was never called.
        if (!r.class.isAssignableFrom(cls)) {
            throw new IllegalArgumentException("Unsupported message type: " + cls.getName());
        }
        try {
            return (TaskSpecBundle) r.C(cls.asSubclass(r.class)).v();
        } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for " + cls.getName(), e);
        }
    }

    /**
     * With the constructor private, getInstance is the only way to reach an instance.
     */
    private ProtoMessageInfoFactory() {
    }

    public static ProtoMessageInfoFactory getInstance() {
        return instance;
    }
}
