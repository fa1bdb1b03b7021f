/*
 * Lists orders passed in from the new-order flow and opens the order-detail screen for a tapped
 * one. onCreate runs three steps in a fixed order. loadFormStructure gets the
 * NEW_ORDER_LIST_SCREEN form section from the presenter and turns its last section's fields into a
 * sorted dynamicLocationsList. setupToolbar configures the bar. initData reads the shipment extras
 * and builds the adapter from that list, so loading the structure first is what gives the adapter
 * its fields. An empty shipment list shows the empty-state layout instead of the list, and
 * gotoOrderDetailScreen packs one order's delivery-location IDs into an intent for
 * OrderDetailsTabActivity.
 */
package com.norvalia.tracknext.ui.dashboard.transfereedOrder

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel
import com.norvalia.tracknext.ui.custom.LNLinearLayoutManager
import com.norvalia.tracknext.ui.orderDetails.OrderDetailsTabActivity
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import unnamed.FormStructureListResponse
import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.CustomFieldsRepository
import unnamed.DeliveryResponse
import unnamed.DynamicPropertyHolder
import unnamed.LabelsRepository
import unnamed.NorvaLiaConstants
import unnamed.Logger5
import unnamed.MetricConversionRepository
import unnamed.TransferredOrderView
import unnamed.UserRepository
import androidx.core.content.ContextCompat

class TransferredOrderActivity : TransferredOrderBaseActivity(), TransferredOrderView {

    @Inject
    lateinit var orderLabelsRepository: LabelsRepository

    @Inject
    lateinit var clientPropertyRepository:ClientPropertyRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var metricConversionRepository: MetricConversionRepository

    private var entryFrom: String? = null
    private var structureJSON: JSONArray? = null
    /**
     * Field definitions sorted by fieldSequence; filled by loadFormStructure and handed to the
     * adapter in initData.
     */
    private var dynamicLocationsList: ArrayList<DynamicStructureModel> = ArrayList()
    /**
     * Orders to display; setShipmentList replaces its contents without replacing the list object.
     */
    private var shipmentToShow: ArrayList<DeliveryResponse.ShipmentOrder> = ArrayList()

    private var transferredOrderAdapter: TransferredOrderAdapter? = null
    private var formStructure: FormStructureListResponse.FormBean? = null

    @Inject
    lateinit var customFieldsRepository: CustomFieldsRepository

    private var recyclerViewLayoutManager: LNLinearLayoutManager? = null

    private var loadingSnackBar: Snackbar? = null
    /**
     * Obtained through viewModels(), so this activity gets the same presenter instance across
     * configuration changes.
     */
    internal val mPresenter: TransferredOrderPresenter by viewModels()


    fun initData() {

        val bundle = intent
        // A missing extra gives null, and Kotlin's nullable equals then yields false, so only the
        // exact "from_new_order" entry loads shipments. Any other entry leaves the list empty and
        // leads to the empty state.
        if (bundle.getStringExtra("ENTRY_FROM").equals("from_new_order")) {
            this.entryFrom = bundle.getStringExtra("ENTRY_FROM")
            // The cast checks only that the extra is an ArrayList; the element type is not checked
            // here.
            val aShipOrder = bundle.getSerializableExtra("NEW_DATA_RESPONSE") as ArrayList<DeliveryResponse.ShipmentOrder>
            setShipmentList(aShipOrder)
        }
        if (shipmentToShow.size > 0) {
            findViewById<RecyclerView>(R.id.transferredOrderList).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.emptyStateLayout).visibility = View.GONE
            // The adapter receives the form section through findFormSection together with
            // dynamicLocationsList, which must already hold the fields parsed by
            // loadFormStructure.
            transferredOrderAdapter = TransferredOrderAdapter(
                this, dynamicLocationsList, mPresenter.findFormSection(
                    NorvaLiaConstants.NEW_ORDER_LIST_SCREEN
                ), shipmentToShow, orderLabelsRepository, preferenceStore, customFieldsRepository, metricConversionRepository, clientPropertyRepository,this
            )
            Logger5.logMessage(
                TransferredOrderActivity.Companion._tag,
                "dynamicLocationsList dataBean at *** 000  " + dynamicLocationsList
            )
            recyclerViewLayoutManager = LNLinearLayoutManager(this, 1, false)
            if (findViewById<View>(R.id.transferredOrderList) as RecyclerView != null) {
                (findViewById<View>(R.id.transferredOrderList) as RecyclerView).setLayoutManager(recyclerViewLayoutManager)
            }
            (findViewById<View>(R.id.transferredOrderList) as RecyclerView).setAdapter(transferredOrderAdapter)
        } else {
            findViewById<RecyclerView>(R.id.transferredOrderList).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.emptyStateLayout).visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing unless the NEW_ORDER_DETAILS feature is granted and the order has at least one
     * location.
     */
    override fun gotoOrderDetailScreen(shipmentOrder: DeliveryResponse.ShipmentOrder?) {
        try {
            if (featureToggles!!.hasAccess("NEW_ORDER_DETAILS")) {
                var shipmentDyanmicLocationEntity: DeliveryResponse.ShipmentOrder.ShipmentLocation? = null
                if (shipmentOrder!!.locations!!.size > 0) {
                    Logger5.log(_tag, " gotoOrderDetailScreen size > 0 : ")
                    val intent = Intent(this,  OrderDetailsTabActivity::class.java)
                    for (shipmentLocation in shipmentOrder.locations) {
                        // Picks the first location whose deliveryTypeCd matches
                        // DELIVERY_LOCATION_TYPE, ignoring case. For example, with locations A (no
                        // match), B (match) and C (match), B is chosen and the loop stops.
                        if (shipmentLocation.deliveryTypeCd.equals(
                                NorvaLiaConstants.DELIVERY_LOCATION_TYPE,
                                true
                            )
                        ) {
                            shipmentDyanmicLocationEntity = shipmentLocation
                            break
                        }
                    }

                    // Without a matching location, the intent built above is dropped and no screen
                    // opens.
                    if (shipmentDyanmicLocationEntity == null) return

                    intent.putExtra("IS_DATA_LOADING", false)
                    intent.putExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, shipmentDyanmicLocationEntity!!.shipmentDetailsId)
                    intent.putExtra(NorvaLiaConstants.SHIPMENT_TYPE_KEY, shipmentDyanmicLocationEntity!!.deliveryTypeCd)
                    intent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, shipmentDyanmicLocationEntity!!.shipmentLocationId)
                    intent.putExtra(NorvaLiaConstants.DELIVERY_TYPE_LOOKUP_KEY, shipmentDyanmicLocationEntity!!.deliveryType)
                    intent.putExtra("is_order_clubbed", false)
                    // Each array extra carries exactly one ID, the chosen location's, consistent
                    // with is_order_clubbed being false.
                    val sIds_lId = longArrayOf(shipmentDyanmicLocationEntity!!.shipmentLocationId)
                    val sIds_sDIds = longArrayOf(shipmentDyanmicLocationEntity!!.shipmentDetailsId)
                    intent.putExtra(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY, sIds_sDIds)
                    intent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, sIds_lId)
                    intent.putExtra("FROM", "from_new_order")
                    intent.putExtra("from_transferred_order", true)
                    // The whole order object is also attached under new_order_p2p_bean, alongside
                    // the individual IDs.
                    intent.putExtra("new_order_p2p_bean",shipmentOrder!!)
                    CommonUtility.launchActivity(this, intent)
                }
            }
        } catch (e: Exception) {
            Logger5.logException(e)
        }

    }

    /**
     * If anything throws, such as a section with no "fields" object, the stack trace is printed
     * and dynamicLocationsList keeps its previous contents.
     */
    fun loadFormStructure() {

        try {
            var fieldJSON: JSONObject? = null
            var addressFieldsJSON: JSONObject? = null
            Logger5.log(_tag, "FormStructure: Current Order TRY ")
            formStructure = mPresenter.findFormSection(NorvaLiaConstants.NEW_ORDER_LIST_SCREEN)
            if (formStructure != null) {
                if (formStructure!!.structure != null) {
                    // The structure is re-parsed from its toString output, so that text must be a
                    // JSON array.
                    structureJSON = JSONArray(formStructure!!.structure.toString())
                    Logger5.log(
                        _tag,
                        "FormStructure: structureJSON 111 ==> $structureJSON"
                    )
                    // The last section's fields win; address child nodes are kept from the last section that has them
                    for (i in 0 until structureJSON!!.length()) {
                        val finalConfig = structureJSON!!.getJSONObject(i)
                        fieldJSON = finalConfig.getJSONObject("fields")

                        // isNull is true both for a missing key and for an explicit JSON null, so
                        // either case skips the address lookup.
                        if (!fieldJSON.isNull("addressFields")) {
                            addressFieldsJSON = finalConfig.getJSONObject("fields").getJSONObject(
                                "addressFields"
                            ).getJSONObject("childNodes")
                        }
                        Logger5.log(
                            _tag,
                            "FormStructure: fields 111 ==> $fieldJSON"
                        )

                    }

                    // During onCreate this runs before initData creates the adapter, so both
                    // adapter calls are skipped and the list reaches the adapter only through its
                    // constructor. Later, an existing adapter gets its own freshly parsed list
                    // plus the address child nodes.
                    if (transferredOrderAdapter != null)
                        transferredOrderAdapter!!.updateData(parseDynamicStructure(fieldJSON), addressFieldsJSON)
                    dynamicLocationsList = parseDynamicStructure(fieldJSON)
                    if (transferredOrderAdapter != null)
                        transferredOrderAdapter!!.notifyDataSetChanged()
                }

            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))


        // Padding is in pixels: 5 on the left, none elsewhere, with content insets cleared so the
        // back icon sits near the edge.
        findViewById<Toolbar>(R.id.toolbar).setPadding(5, 0, 0, 0)
        findViewById<Toolbar>(R.id.toolbar).setContentInsetsAbsolute(0, 0)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_back
            )
        )
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        findViewById<View>(R.id.toolbarExtraView).visibility = View.GONE
        findViewById<View>(R.id.toolbarTitle).visibility = View.VISIBLE
        val toolbar_title = findViewById<TextView>(R.id.toolbarTitle)
        toolbar_title.text = "Transferred Order"
    }

    /**
     * Default back handling runs first, then CommonUtility.handleBackNavigation is called with
     * this activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        CommonUtility.handleBackNavigation(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transferred_order)

        // Logged once per creation, unlike a resume-based event, so returning from another screen
        // does not log it again.
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, CommonUtility.buildScreenViewParams("transfer_order_relay_screen", this))

        // setContentView above must precede these calls because they look up views, and
        // loadFormStructure must precede initData.
        loadFormStructure()
        setupToolbar()
        initData()

    }

    public override fun onDestroy() {
        super.onDestroy()
    }

    public override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Only the home button is handled here: it finishes the activity with a left-in, right-out
     * transition and consumes the event. Other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            this.finish()
            this.overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }


    /**
     * An empty argument simply empties the list.
     */
    fun setShipmentList(shipmentOrders: ArrayList<DeliveryResponse.ShipmentOrder>) {
        shipmentToShow.clear()
        shipmentToShow.addAll(shipmentOrders)
    }

    /**
     * Jackson maps the object's JSON text onto DynamicPropertyHolder, ignoring unknown keys
     * because FAIL_ON_UNKNOWN_PROPERTIES is off. Each value of the dynamic-properties map becomes
     * one list entry. readValue is the only call that throws JsonProcessingException, and it runs
     * before any entry is added, so a parse failure returns an empty list.
     */
    fun parseDynamicStructure(jsonObject: JSONObject?): ArrayList<DynamicStructureModel> {
        val dynamicPropertyList = ArrayList<DynamicStructureModel>()
        val mapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        try {
            val jsonString = jsonObject.toString()
            val dynamicPropertyHolder = mapper.readValue<DynamicPropertyHolder>(jsonString, DynamicPropertyHolder::class.java!!)
            for (mapEntry in dynamicPropertyHolder.getDynamicProperties().entries) {
                val key = mapEntry.key
                val model = dynamicPropertyHolder.getDynamicProperties().get(key)
                dynamicPropertyList.add(model!!)
            }
        } catch (e: JsonProcessingException) {
            e.printStackTrace()
        }

        // Sorts ascending by fieldSequence. Equal sequences compare as 0 and, because the sort is
        // stable, keep the map's iteration order. For example, sequences 3, 1, 2 come out as 1, 2,
        // 3.
        dynamicPropertyList.sortWith(Comparator { dynamicStructureModel, otherModel ->
            if (dynamicStructureModel.fieldSequence > otherModel.fieldSequence)
                1
            else if (dynamicStructureModel.fieldSequence == otherModel.fieldSequence)
                0
            else
                -1
        })
        return dynamicPropertyList
    }

    companion object {

        private val _tag = TransferredOrderActivity::class.java.simpleName
    }


}
