package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One raised exception, as the server sends it inside ExceptionResponse and as the exception
 * DAO reads it back (the constructor takes the columns in table order). Every property has a
 * default, so ExceptionModelItems() gives an empty item that the repository then fills in.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ExceptionModelItems(
    @Json(name = "raisedExceptionId")
    var raisedExceptionId: Int = 0,
    @Json(name = "moduleName")
    var moduleName: String = "",
    @Json(name = "moduleId")
    var moduleId: Long? = null,
    @Json(name = "orderNo")
    var orderNo: String = "",
    @Json(name = "manifestId")
    var manifestId: String = "",
    @Json(name = "exceptionGroupId")
    var exceptionGroupId: String = "",
    @Json(name = "exceptionCode")
    var exceptionCode: String = "",
    @Json(name = "exceptionName")
    var exceptionName: String = "",
    @Json(name = "exceptionMessage")
    var exceptionMessage: String = "",
    @Json(name = "exceptionType")
    var exceptionType: String = "",
    @Json(name = "exceptionStage")
    var exceptionStage: List<String>? = null,
    @Json(name = "exceptionStatus")
    var exceptionStatus: String = "",
    @Json(name = "exceptionStageValue")
    var exceptionStageValue: String = "",
    @Json(name = "currentMilestoneId")
    var currentMilestoneId: Long? = null
)
