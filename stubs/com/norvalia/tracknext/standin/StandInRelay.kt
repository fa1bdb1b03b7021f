/*
 * STAND-IN for the app's server, relay part: the delivery associates a user can hand orders over to (the
 * other accounts of the same client, with the profile a test or the runner gives them), the hand-over itself,
 * which moves the sender's orders to the receiver as a group of offers handed over by the sender (StandInOffers),
 * and the ops managers a user can start a chat with. Every answer is computed from that state and the request.
 */
package com.norvalia.tracknext.standin

import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiUrls
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object StandInRelay {

    /** How an associate shows in the lists: networkStatus is ONLINE, IDLE or OFFLINE (ONLINE ones are recommended). */
    class Associate(val userName: String, val name: String, val phone: String, val branch: String, val networkStatus: String)

    /** One hand-over: who sent which orders to whom. */
    class Transfer(val from: String, val to: String, val orderNos: List<String>)

    private val associates = ConcurrentHashMap<String, Associate>()
    /** clientId -> its ops managers (entity id, name) */
    private val opsManagers = ConcurrentHashMap<Int, MutableList<Pair<String, String>>>()
    @JvmField
    val transfers = CopyOnWriteArrayList<Transfer>()
    private val nextGroup = AtomicInteger(1)

    init {
        StandInServer.handlers[ApiUrls.FETCH_RECOMMENDED_AND_OTHER_DELIVERY_BOYS] = { req -> recommendedAndOthers(req.account!!, JSONObject(req.body)) }
        StandInServer.handlers[ApiUrls.DELIVERY_BOYS_FOR_RELAY] = { req -> byStatus(req.account!!) }
        StandInServer.handlers[ApiUrls.TRANSFER_RELAY_ORDER] = { req -> transfer(req.account!!, JSONObject(req.body)) }
        StandInServer.handlers.putIfAbsent(ApiUrls.ENTITY_DETAILS) { req -> entityDetails(req.account!!, JSONObject(req.body)) }
        StandInServer.resetHooks += { associates.clear(); opsManagers.clear(); transfers.clear() }
    }

    /** Gives an account (added with StandInServer.addAccount) its name and status in the associate lists. */
    @JvmStatic
    @JvmOverloads
    fun addAssociate(userName: String, name: String, phone: String = "", branch: String = "", networkStatus: String = "ONLINE") {
        associates[userName.trim().lowercase()] = Associate(userName.trim().lowercase(), name, phone, branch, networkStatus)
    }

    /** Adds an ops manager of the client, whom its users can find and chat with. */
    @JvmStatic
    fun addOpsManager(clientId: Int, entityId: String, name: String) {
        opsManagers.getOrPut(clientId) { CopyOnWriteArrayList() } += entityId to name
    }

    private fun nameOf(userName: String) = associates[userName.trim().lowercase()]?.name ?: userName

    /** The client's other users that have an associate profile, in the order they were added. */
    private fun othersOf(account: StandInServer.Account): List<Pair<StandInServer.Account, Associate>> =
        associates.values.mapNotNull { a -> StandInServer.account(a.userName)?.let { it to a } }
            .filter { (acc, _) -> acc.clientId == account.clientId && acc.userName.lowercase() != account.userName.lowercase() }
            .sortedBy { it.first.userId }

    private fun associateJson(account: StandInServer.Account, a: Associate) = JSONObject()
        .put("userId", account.userId).put("deliveryMediumMasterId", account.userId.toLong())
        .put("deliveryMediumMasterName", a.name).put("phoneNumber", a.phone).put("branchName", a.branch)
        .put("distance", 0.0).put("trackingDt", 0L).put("networkStatus", a.networkStatus)

    /** One page: recommended (online) associates from offset recommendedDasize, then the others from allOtherDasize. */
    private fun recommendedAndOthers(account: StandInServer.Account, body: JSONObject): StandInServer.Answer {
        val search = body.optString("searchBytext").trim()
        val pageSize = body.optInt("pageSize", 20)
        val all = othersOf(account).filter { search.isEmpty() || it.second.name.contains(search, true) }
        val (online, others) = all.partition { it.second.networkStatus.equals("ONLINE", true) }
        val recommended = online.drop(body.optInt("recommendedDasize")).take(pageSize)
        val rest = others.drop(body.optInt("allOtherDasize")).take(pageSize - recommended.size)
        return StandInServer.ok(
            JSONObject().put("recommendedDA", JSONArray(recommended.map { associateJson(it.first, it.second) }))
                .put("allOtherDA", JSONArray(rest.map { associateJson(it.first, it.second) }))
        )
    }

    /** The associates grouped online / idle / offline, as the relay associate list reads them (code, not status). */
    private fun byStatus(account: StandInServer.Account): StandInServer.Answer {
        val groups = othersOf(account).groupBy { it.second.networkStatus.uppercase() }
        fun list(status: String) = JSONArray(groups[status].orEmpty().map { (acc, a) ->
            JSONObject().put("id", acc.userId.toLong()).put("name", a.name).put("lastTrackedTime", 0L).put("status", status)
        })
        val data = JSONObject().put("online", list("ONLINE")).put("idle", list("IDLE")).put("offine", list("OFFLINE"))
        return StandInServer.raw(JSONObject().put("code", 200).put("message", "").put("data", data).toString())
    }

    /**
     * Hands the sender's current orders with the shipment ids sent over to the associate with that
     * deliveryMediumId: they leave the sender and are offered to the receiver as one group handed over by the sender.
     */
    private fun transfer(account: StandInServer.Account, body: JSONObject): StandInServer.Answer {
        val receiverId = body.optLong("deliveryMediumId")
        val receiver = othersOf(account).firstOrNull { it.first.userId.toLong() == receiverId }?.first
            ?: return StandInServer.error(404, "No such delivery associate")
        val ids = body.optJSONArray("shipmentIds") ?: JSONArray()
        val shipmentIds = (0 until ids.length()).map { ids.getLong(it) }
        if (shipmentIds.isEmpty()) return StandInServer.error(400, "No orders to transfer")
        val current = StandInOrders.ordersOf(account.userName, StandInOrders.CURRENT_STATUSES)
        val stopsByShipment = shipmentIds.associateWith { id -> current.filter { it.shipmentDetailsId == id } }
        stopsByShipment.entries.firstOrNull { it.value.isEmpty() }?.let {
            return StandInServer.error(409, "Order ${it.key} is not among your current orders")
        }
        val group = "RELAY-" + nextGroup.getAndIncrement()
        val sender = nameOf(account.userName)
        val orderNos = ArrayList<String>()
        for ((_, stops) in stopsByShipment) {
            val first = stops[0]
            val clientName = first.fields["clientName"] as? String ?: first.clientNodeName
            StandInOffers.addOffer(
                receiver.userName, first.orderNo, clientName,
                stops.firstOrNull { it.deliveryTypeCd == "PICKUPLOCATION" }?.address ?: "",
                stops.firstOrNull { it.deliveryTypeCd == "DELIVERYLOCATION" }?.address ?: "",
                group, sender
            )
            StandInOrders.orders.removeAll(stops.toSet())
            orderNos += first.orderNo
        }
        transfers += Transfer(account.userName.lowercase(), receiver.userName.lowercase(), orderNos)
        return StandInServer.Answer(200, StandInServer.envelope(200, false, "Orders transferred to " + nameOf(receiver.userName), JSONObject.NULL))
    }

    /** The user's entity details: its subscribers are the client's ops managers. */
    private fun entityDetails(account: StandInServer.Account, body: JSONObject): StandInServer.Answer {
        val subscribers = JSONArray(opsManagers[account.clientId].orEmpty().map { (id, name) ->
            JSONObject().put("entityId", id).put("entityName", name).put("entityType", "WEBUSER")
        })
        return StandInServer.ok(
            JSONObject().put("entityId", body.optString("entityId")).put("entityName", nameOf(account.userName))
                .put("entityType", body.optString("entityType")).put("entitySubscribers", subscribers)
        )
    }
}
