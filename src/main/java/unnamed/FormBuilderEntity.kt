/*
 * Holds one form-builder record with its ids, its page, module, section and form names, its
 * structure text, and order-related fields.
 */
package unnamed

/**
 * The JvmName annotations give Java the getters getIsFormLoaded and getIsMandatory instead of the
 * default isFormLoaded and isMandatory.
 */
data class FormBuilderEntity(
    val id : Int ,
    val formID : String? ,
    val formGroupId : String? ,
    val pageName : String ,
    val moduleName : String ,
    val sectionName : String ,
    val formName : String ,
    @get:JvmName("getIsFormLoaded") val isFormLoaded : String ,
    val structure : String ,
    @get:JvmName("getIsMandatory") val isMandatory : Int ,
    val orderType : String? ,
    val orderLocation : String? ,
    val subClientId : Long ,
    val orderState : String? ,
    val serviceType : String?
)
