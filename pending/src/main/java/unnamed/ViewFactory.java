package unnamed;

/**
 * Static factory for two ComponentProvider implementations; each call returns a new instance.
 */
public abstract class ViewFactory {

    public static ComponentProvider createDefault() {
        return new DefaultComponentProvider();
    }

    public static ComponentProvider createFallback() {
        return new AlternateComponentProvider();
    }

}
