/*
 * STAND-IN for the app's own back-end server (part of StandInServer, not the real service): the payout part. Per user
 * it keeps in memory the payout periods, the orders that earned (with their pay) and the bonuses earned, each at a
 * time, and the bonuses the user works towards (with their slabs). A period holds what earned within it; the period
 * that contains now is the current one, those ended before are the previous payouts. It answers:
 *   POST ApiUrls.CURRENT_EARNINGS_URL                          the current period: its earnings, bonuses and payout
 *                                                              (their sum), its dates (0 when none runs) and the
 *                                                              active bonuses
 *   POST ApiUrls.ORDER_LIST_URL?startDt&endDt&pageSize&pageNumber    the orders that earned in the range, one page
 *   POST ApiUrls.BONUS_LIST_URL?[startDt&endDt&]pageSize&pageNumber  the bonuses earned in the range (no range: the
 *                                                              current period's), one page
 *   POST ApiUrls.EARNINGS_BY_PAYOUT_URL?[startDt&endDt&]pageSize&pageNumber   the previous payouts, latest first
 *                                                              (with a range: those within it)
 *   POST ApiUrls.BONUS_DETAILS_URL?dmBonusId&bonusId           one active bonus with its slabs and criteria
 * Dates in queries are "yyyy-MM-dd HH:mm:ss" in this machine's time zone; pages count from 1.
 */
package com.norvalia.tracknext.standin

import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiUrls
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object StandInPayout {

    class Period(val userName: String, val start: Long, val end: Long)

    class Earned(val userName: String, val orderNo: String, val shipmentId: Int, val amount: Double, val time: Long)

    class BonusEarned(val userName: String, val dmBonusId: Int, val bonusId: Int, val name: String, val amount: Double, val time: Long)

    /** A bonus the user works towards: [slabs] are (from, to, rate) of completed orders; to 0 is no upper bound. */
    class ActiveBonus(
        val userName: String, val dmBonusId: Int, val bonusId: Int, val name: String, val completed: Double,
        val start: Long, val end: Long, val slabs: List<Triple<Double, Double, Double>>, val criteria: Map<String, String>
    )

    private val nextId = AtomicInteger(7001)
    private val periods = CopyOnWriteArrayList<Period>()
    private val earned = CopyOnWriteArrayList<Earned>()
    private val bonuses = CopyOnWriteArrayList<BonusEarned>()
    private val active = CopyOnWriteArrayList<ActiveBonus>()

    init {
        StandInServer.handlers[ApiUrls.CURRENT_EARNINGS_URL] = { req -> current(req.account!!) }
        StandInServer.handlers[ApiUrls.ORDER_LIST_URL] = { req -> orderList(req.account!!, req.query) }
        StandInServer.handlers[ApiUrls.BONUS_LIST_URL] = { req -> bonusList(req.account!!, req.query) }
        StandInServer.handlers[ApiUrls.EARNINGS_BY_PAYOUT_URL] = { req -> previousPayouts(req.account!!, req.query) }
        StandInServer.handlers[ApiUrls.BONUS_DETAILS_URL] = { req -> bonusDetails(req.account!!, req.query) }
        StandInServer.resetHooks += { periods.clear(); earned.clear(); bonuses.clear(); active.clear() }
    }

    /** A payout period of the user, from [start] to [end]. */
    @JvmStatic
    fun addPeriod(userName: String, start: Long, end: Long) {
        periods += Period(key(userName), start, end)
    }

    /** The user earned [amount] for delivering [orderNo] at [time]. */
    @JvmStatic
    fun addEarning(userName: String, orderNo: String, amount: Double, time: Long) {
        earned += Earned(key(userName), orderNo, nextId.getAndIncrement(), amount, time)
    }

    /** The user earned the bonus [name] ([amount]) at [time]; returns its bonus id. */
    @JvmStatic
    fun addBonusEarned(userName: String, name: String, amount: Double, time: Long): Int {
        val id = nextId.getAndIncrement()
        bonuses += BonusEarned(key(userName), id, id, name, amount, time)
        return id
    }

    /** A bonus the user works towards from [start] to [end], counting [completed] orders so far; returns its bonus id. */
    @JvmStatic
    fun addActiveBonus(userName: String, name: String, completed: Double, start: Long, end: Long,
                       slabs: List<Triple<Double, Double, Double>>, criteria: Map<String, String>): Int {
        val id = nextId.getAndIncrement()
        active += ActiveBonus(key(userName), id, id, name, completed, start, end, slabs, criteria)
        return id
    }

    private fun key(userName: String) = userName.trim().lowercase()

    private fun parse(date: String?): Long? =
        date?.takeIf { it.isNotBlank() }?.let { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(it)?.time }

    private fun currentPeriod(account: StandInServer.Account): Period? {
        val now = System.currentTimeMillis()
        return periods.firstOrNull { it.userName == key(account.userName) && now in it.start..it.end }
    }

    private fun earnedIn(account: StandInServer.Account, start: Long, end: Long) =
        earned.filter { it.userName == key(account.userName) && it.time in start..end }.sortedByDescending { it.time }

    private fun bonusesIn(account: StandInServer.Account, start: Long, end: Long) =
        bonuses.filter { it.userName == key(account.userName) && it.time in start..end }.sortedByDescending { it.time }

    private fun <T> page(rows: List<T>, query: Map<String, String>): List<T> {
        val pageSize = query["pageSize"]?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val page = (query["pageNumber"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        return rows.drop((page - 1) * pageSize).take(pageSize)
    }

    /** The period's totals: earning, bonusAmount, payoutAmount (their sum), startDate and endDate. */
    private fun totals(account: StandInServer.Account, start: Long, end: Long): JSONObject {
        val earning = earnedIn(account, start, end).sumOf { it.amount }
        val bonus = bonusesIn(account, start, end).sumOf { it.amount }
        return JSONObject().put("payoutAmount", earning + bonus).put("earning", earning).put("bonusAmount", bonus)
            .put("startDate", start).put("endDate", end)
    }

    private fun slabsJson(bonus: ActiveBonus) = JSONArray().apply {
        bonus.slabs.forEach { (from, to, rate) ->
            put(JSONObject().put("fromValue", from).put("toValue", to).put("rate", rate).put("rateType", "FIXED"))
        }
    }

    private fun current(account: StandInServer.Account): StandInServer.Answer {
        val period = currentPeriod(account)
        val data = if (period == null) JSONObject().put("payoutAmount", 0.0).put("earning", 0.0).put("bonusAmount", 0.0)
            .put("startDate", 0L).put("endDate", 0L) else totals(account, period.start, period.end)
        val list = JSONArray()
        active.filter { it.userName == key(account.userName) }.forEach { bonus ->
            list.put(JSONObject().put("dmBonusId", bonus.dmBonusId).put("bonusId", bonus.bonusId).put("bonusProfileName", bonus.name)
                .put("orderType", "ORDER_COUNT").put("totalCompletedCount", bonus.completed).put("bonusRateDTOs", slabsJson(bonus)))
        }
        return StandInServer.ok(data.put("activeBonuses", list))
    }

    private fun orderList(account: StandInServer.Account, query: Map<String, String>): StandInServer.Answer {
        val start = parse(query["startDt"]) ?: return StandInServer.error(400, "startDt is required")
        val end = parse(query["endDt"]) ?: return StandInServer.error(400, "endDt is required")
        val rows = earnedIn(account, start, end)
        val results = JSONArray()
        page(rows, query).forEach {
            results.put(JSONObject().put("orderNo", it.orderNo).put("shipmentId", it.shipmentId).put("endTimeWindow", it.time)
                .put("fleetActualCost", it.amount))
        }
        return StandInServer.ok(JSONObject().put("results", results).put("totalCount", rows.size)
            .put("totalEarningAmount", rows.sumOf { it.amount }))
    }

    private fun bonusList(account: StandInServer.Account, query: Map<String, String>): StandInServer.Answer {
        val period = currentPeriod(account)
        val start = parse(query["startDt"]) ?: period?.start ?: return StandInServer.ok(JSONObject().put("results", JSONArray()).put("totalCount", 0))
        val end = parse(query["endDt"]) ?: period?.end ?: Long.MAX_VALUE
        val rows = bonusesIn(account, start, end)
        val results = JSONArray()
        page(rows, query).forEach {
            results.put(JSONObject().put("dmBonusId", it.dmBonusId).put("bonusId", it.bonusId).put("bonusProfileName", it.name)
                .put("bonusAmount", it.amount))
        }
        return StandInServer.ok(JSONObject().put("results", results).put("totalCount", rows.size)
            .put("totalBonusAmount", rows.sumOf { it.amount }))
    }

    private fun previousPayouts(account: StandInServer.Account, query: Map<String, String>): StandInServer.Answer {
        val from = parse(query["startDt"]) ?: Long.MIN_VALUE
        val to = parse(query["endDt"]) ?: Long.MAX_VALUE
        val now = System.currentTimeMillis()
        val ended = periods.filter { it.userName == key(account.userName) && it.end < now && it.start >= from && it.end <= to }
            .sortedByDescending { it.start }
        val list = JSONArray()
        page(ended, query).forEach { list.put(totals(account, it.start, it.end)) }
        return StandInServer.ok(JSONObject().put("previousPayout", list))
    }

    /** A bonus the user does not have answers with bonusId 0, which the app reads as nothing to show. */
    private fun bonusDetails(account: StandInServer.Account, query: Map<String, String>): StandInServer.Answer {
        val id = query["dmBonusId"]?.toIntOrNull()?.takeIf { it != 0 } ?: query["bonusId"]?.toIntOrNull()
        val bonus = active.firstOrNull { it.userName == key(account.userName) && it.dmBonusId == id }
            ?: return StandInServer.ok(JSONObject().put("bonusId", 0))
        val criteria = JSONArray()
        bonus.criteria.forEach { (field, value) -> criteria.put(JSONObject().put("fieldKey", field).put("value", value)) }
        return StandInServer.ok(JSONObject().put("bonusId", bonus.bonusId).put("bonusProfileName", bonus.name).put("type", "SLAB")
            .put("orderType", "ORDER_COUNT").put("bonusAmount", bonus.slabs.filter { bonus.completed >= it.first }.maxOfOrNull { it.third } ?: 0.0)
            .put("totalCompletedCount", bonus.completed)
            .put("startDate", bonus.start).put("endDate", bonus.end).put("bonusRateDTOs", slabsJson(bonus)).put("bonusCriteria", criteria))
    }
}
