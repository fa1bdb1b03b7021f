/*
 * Dagger module that registers InjectorSubcomponent and binds its Builder as a86.
 */
package unnamed;

import dagger.Binds;

@dagger.Module(subcomponents = InjectorSubcomponent.class)
public interface SubcomponentBindingModule {
  @Binds
  a86 bindSubcomponentBuilder(InjectorSubcomponent.Builder builder);
}
