/*
 * Dagger bindings that let the search-ops-manager screen inject its activity as the view interface
 * and its presenter through the contract type.
 */
package unnamed

import com.norvalia.tracknext.ui.addOpsManager.SearchOpsManagerActivity
import dagger.Binds
import dagger.Module

@Module
abstract class SearchOpsManagerBindingsModule {
  @Binds
  abstract fun bindSearchOpsManagerView(activity: SearchOpsManagerActivity): SearchOpsManagerPresentation.View

  @Binds
  abstract fun bindSearchOpsManagerPresenter(presenter: SearchOpsManagerPresenter): SearchOpsManagerPresenterContract
}
