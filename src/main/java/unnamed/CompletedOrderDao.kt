/*
 * A data access contract for completed order entities: single and bulk inserts that return Long
 * values, plain and searched lists, paging data source factories, and deletion of all entities.
 */
package unnamed

import androidx.paging.DataSource

interface CompletedOrderDao : BaseDao<CompletedOrderEntity> {
    fun insertAll(obj: List<CompletedOrderEntity>): LongArray

    fun getAll(): List<CompletedOrderEntity>

    fun getAllFactory(): DataSource.Factory<Int, CompletedOrderEntity>

    /**
     * The search takes the display value together with upper-case and lower-case forms of the
     * search text.
     */
    fun search(
        displayValue: String,
        upperCaseSearchText: String,
        lowerCaseSearchText: String
    ): List<CompletedOrderEntity>

    fun searchFactory(searchQuery: String): DataSource.Factory<Int, CompletedOrderEntity>

    fun deleteAll()

    fun insert(completedOrderEntity: CompletedOrderEntity): Long
}
