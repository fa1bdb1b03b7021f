/*
 * Supplies a ViewModelStore by asking the owner supplier for its owner again on each call and
 * returning that owner's store.
 */
package unnamed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(private val ownerProducer: ValueSupplier<ViewModelStoreOwner>) :
        ValueSupplier<ViewModelStore> {
        override fun getValue(): ViewModelStore {
            return ownerProducer.getValue().getViewModelStore()
        }
    }
