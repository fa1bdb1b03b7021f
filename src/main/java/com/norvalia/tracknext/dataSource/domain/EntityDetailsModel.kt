package com.norvalia.tracknext.dataSource.domain

import androidx.annotation.Keep

/**
 * The chat entity of an order and who is subscribed to it, read with Gson. The comment screens
 * also build a DataBean themselves to address a message.
 */
@Keep
class EntityDetailsModel {
    var status: Int = 0
    var message: String? = null
    var data: DataBean? = null

    @Keep
    class DataBean {
        var entityId: String? = null
        var entityName: String? = null
        var entityType: String? = null
        var entitySubscribers: List<EntitySubscribersBean>? = null

        @Keep
        class EntitySubscribersBean {
            var entityId: String = ""
            var entityName: String = ""
            var entityType: String = ""
        }
    }
}
