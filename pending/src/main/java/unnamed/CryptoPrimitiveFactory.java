/*
 * Adapter that turns a PrimitiveBundle into a WrappedAead and reports AeadPrimitive as both the
 * key class and the primitive class it handles; the static logger is shared by the whole class.
 */
package unnamed;

import java.util.logging.Logger;

public final class CryptoPrimitiveFactory implements PrimitiveAdapter {
    private static final Logger logger = Logger.getLogger(CryptoPrimitiveFactory.class.getName());

    public static Logger getLogger() {
        return logger;
    }

    @Override
    public final Object newPrimitive(PrimitiveBundle primitiveBundle) {
        return new WrappedAead(primitiveBundle);
    }

    @Override
    public final Class<AeadPrimitive> getKeyClass() {
        return AeadPrimitive.class;
    }

    @Override
    public final Class<AeadPrimitive> getPrimitiveClass() {
        return AeadPrimitive.class;
    }
}
