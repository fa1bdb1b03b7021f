/*
 * STAND-IN for the service-area part of the app's back-end server (part of StandInServer, not the real
 * service): the vendor branch service areas of each client, kept in memory, answered on GET
 * ApiUrls.SERVICE_AREA_URL as the dashboard stores them (VendorListResponse: the areas under "data").
 * The dashboard asks for them only for an on-demand user (the login answer's modelType "OD") with the
 * ADD_NEW_ORDER access, so the login answer reports modelType "OD" for a client set on-demand.
 */
package com.norvalia.tracknext.standin

import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiUrls
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

object StandInServiceAreas {

    /** clientId -> its service areas, as the app's ServiceAreaDto reads them */
    private val areas = ConcurrentHashMap<Int, CopyOnWriteArrayList<JSONObject>>()
    private val onDemandClients = ConcurrentHashMap.newKeySet<Int>()
    private val nextId = AtomicLong(1)

    init {
        StandInServer.handlers[ApiUrls.SERVICE_AREA_URL] = { req ->
            if (req.method != "GET") StandInServer.error(405, "Method ${req.method} not allowed")
            else StandInServer.ok(JSONArray(areas[req.account!!.clientId].orEmpty()))
        }
        StandInServer.loginGates += { account, data, _ ->
            if (account.clientId in onDemandClients) data.put("modelType", "OD")
            null
        }
        StandInServer.resetHooks += { areas.clear(); onDemandClients.clear() }
    }

    /** The client's users work on the on-demand model (their login answer's modelType is "OD"). */
    @JvmStatic
    fun setOnDemand(clientId: Int) {
        onDemandClients += clientId
    }

    /** Adds a service area of a vendor's branch to the client's; vendor and branch ids follow their names. */
    @JvmStatic
    @JvmOverloads
    fun addServiceArea(clientId: Int, vendorName: String, branchName: String, locality: String, subLocality: String = ""): JSONObject {
        val area = JSONObject()
            .put("serviceAreaId", nextId.getAndIncrement())
            .put("vendorId", idOf("vendorId", "vendorName", vendorName))
            .put("vendorName", vendorName)
            .put("branchId", idOf("branchId", "branchName", branchName))
            .put("branchName", branchName)
            .put("locality", locality)
            .put("subLocality", subLocality)
        areas.getOrPut(clientId) { CopyOnWriteArrayList() } += area
        return area
    }

    /** The id an existing area gives the name, else a new one. */
    private fun idOf(idKey: String, nameKey: String, name: String): Long =
        areas.values.flatten().firstOrNull { it.getString(nameKey) == name }?.getLong(idKey) ?: nextId.getAndIncrement()
}
