/*
 * A singleton factory that builds a ComponentRegistry.Registration, pairing
 * RegisteredComponent.class with the ComponentDependency taken from the given context.
 */
package unnamed;

public final class ComponentRegistrarFactory implements ResultFactory2
{
    public static final ComponentRegistrarFactory INSTANCE;
    
    static {
        INSTANCE = new ComponentRegistrarFactory();
    }
    
    private ComponentRegistrarFactory() {
        super();
    }
    
    @Override
    public final Object transform(final Context2 context) {
        return new ComponentRegistry.Registration(RegisteredComponent.class, context.get(ComponentDependency.class));
    }
}
