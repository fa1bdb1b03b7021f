/*
 * Wraps a list of requirements; fromTable reuses the single EMPTY instance whenever the table
 * reports zero requirements.
 */
package unnamed

class Requirements(private val infos: List<Requirement>) {

    companion object Factory {
        val EMPTY: Requirements = Requirements(emptyList())

        fun fromTable(table: RequirementTable): Requirements {
            return if (table.requirementCount == 0) EMPTY else Requirements(table.requirementList)

        }
    }

}
