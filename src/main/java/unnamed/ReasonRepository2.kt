package unnamed

interface ReasonRepository2 : BaseDao<ReasonEntity> {


    fun deleteAll()


    fun getReasonIds(): List<Int>

    fun getAll(): List<ReasonEntity>

    fun getByReasonType(reasonType: String): List<ReasonEntity>



    /**
     * Both lookups match on a key plus a type and are declared non-null.
     */
    fun findByReasonId(reasonId: String, type: String): ReasonEntity

    fun findByReasonCd(reasonCd: String, type: String): ReasonEntity


}
