/*
 * Gathers the objects an InjectorComponent is built from and passes itself whole to the
 * InjectorComponent constructor. Only the provider has a setter here, so the two stores, listener
 * and options stay null unless assigned inside this class. The static getters read any field from
 * a given builder instance.
 */
package unnamed;

public final class ComponentBuilder
{
    private Status2 provider;
    private Session2 primaryStore;
    private Session2 secondaryStore;
    private Settings2 listener;
    private ComponentOptions options;
    
    public static Session2 getPrimaryStore(final ComponentBuilder componentBuilder) {
        return componentBuilder.primaryStore;
    }
    
    public static Session2 getSecondaryStore(final ComponentBuilder componentBuilder) {
        return componentBuilder.secondaryStore;
    }
    
    public static Settings2 getListener(final ComponentBuilder componentBuilder) {
        return componentBuilder.listener;
    }
    
    public static ComponentOptions getOptions(final ComponentBuilder componentBuilder) {
        return componentBuilder.options;
    }
    
    public static Status2 getProvider(final ComponentBuilder componentBuilder) {
        return componentBuilder.provider;
    }
    
    public final ComponentBuilder setProvider(final Status2 provider) {
        this.provider = provider;
        return this;
    }
    
    /**
     * Each call makes a new component over this same builder, passing null as the second
     * constructor argument.
     */
    public final InjectorComponent build() {
        return new InjectorComponent(this, null);
    }
}
