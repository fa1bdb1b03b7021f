package unnamed

/**
 * One menu access entry granted to the signed-in user. Row of TABLE_MOBILE_MENU_ACCESS.
 */
data class MenuAccessEntity(
    val accessId: Long,
    val defaultAccessName: String,
    val accessDescription: String,
    val accessSequence: Int,
    @get:JvmName("getIsScreenAccess")
    val isScreenAccess: Int,
    @get:JvmName("getIsMandatoryFlag")
    val isMandatoryFlag: String,
    val additionalDetails: String
) {
    /** Set by MenuAccessRepositoryImpl before insert; not a column of TABLE_MOBILE_MENU_ACCESS. */
    var accessType: Int = 0

    var blocking: Int = 0
}
