/*
 * Dagger builder that binds a Fragment instance, then builds a FragmentComponent.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.BindsInstance;

public interface FragmentComponentBuilder {

  FragmentComponentBuilder fragment(@BindsInstance Fragment frag);

  FragmentComponent build();
}
