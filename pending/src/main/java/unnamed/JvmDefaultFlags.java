/*
 * Holds three Flags.JvmDefaultMode values, built once in a static initializer through
 * Flags.JvmDefaultModeFactory, behind a singleton INSTANCE. Only the
 * moved-from-interface-companion value has a getter. The compatibility-mode value is derived from
 * the JVM-default-mode value, so that value must be created first.
 */
package unnamed;

public final class JvmDefaultFlags{

    public static final JvmDefaultFlags INSTANCE = new JvmDefaultFlags();

    private static final Flags.JvmDefaultMode IS_MOVED_FROM_INTERFACE_COMPANION;
    
    private static final Flags.JvmDefaultMode IS_COMPILED_IN_JVM_DEFAULT_MODE;
    
    private static final Flags.JvmDefaultMode IS_COMPILED_IN_COMPATIBILITY_MODE;

public final Flags.JvmDefaultMode getIsMovedFromInterfaceCompanion(){
    return IS_MOVED_FROM_INTERFACE_COMPANION;
}


/**
 * A private constructor keeps INSTANCE the only instance.
 */
private JvmDefaultFlags(){}
    static{
       IS_MOVED_FROM_INTERFACE_COMPANION = Flags.JvmDefaultModeFactory.createFirst();
       IS_COMPILED_IN_JVM_DEFAULT_MODE = Flags.JvmDefaultModeFactory.createFirst();
       // the compatibility-mode flag is placed right after the JVM-default-mode flag
       IS_COMPILED_IN_COMPATIBILITY_MODE = Flags.JvmDefaultModeFactory.createAfter(IS_COMPILED_IN_JVM_DEFAULT_MODE);
    }

}
