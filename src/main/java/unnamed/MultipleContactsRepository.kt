package unnamed

import com.norvalia.tracknext.dataSource.domain.response.MultipleContactsData

/**
 * Extra contact numbers per client node, kept in TABLE_CONTACT_NUMBER: CurrentOrderPresenter saves
 * what the multiple-contacts call returns, the order general-details tab adds them to its call list.
 */
interface MultipleContactsRepository {
    fun saveContacts(contacts: List<MultipleContactsData>)

    /** The stored numbers of the node; empty when none are stored. */
    fun getContacts(clientNodeId: Int): List<String>
}
