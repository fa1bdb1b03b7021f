/*
 * Runs a dialog fragment that collects an odometer reading for a trip start or end, checks it, and
 * then either records the bare reading or uploads stored odometer image entries through the
 * presenter. Arguments from newInstance are read in onViewCreated, which then sets labels, wires
 * listeners and subscribes to presenter live data in that order, because the later steps read
 * odometerStatus and tripId. The camera button checks the typed value, requests permissions and
 * opens one of two preview activities; on resume, stored entries come back as thumbnails that lock
 * the text field. Completion goes to completedListener on cancel, or when the presenter reports an
 * offline save, and then the dialog dismisses itself.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputLayout
import com.norvalia.tracknext.R
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import com.norvalia.tracknext.ui.dlc.epod.preview.EpodPreviewActivity
import com.norvalia.tracknext.ui.dlc.epod.preview.EpodPreviewActivityCamera2
import com.norvalia.tracknext.ui.odometer.OdometerPresenter
import java.io.File
import javax.inject.Inject

class OdometerFragment : OdometerFragmentBase() {

    /**
     * These fields are copied from the argument bundle in onViewCreated; until then they hold 0,
     * false and an empty string.
     */
    private var shipmentDetailsId: Long = 0
    private var tripId: Long = 0
    private var discardUnassignedOrders = false
    private var odometerStatus = ""
    private lateinit var parentSnackBarView: View
    /**
     * Holds the last value the TextWatcher parsed from the text field, or 0.0 when the text does
     * not parse. It is written to the instance state and used to refill the field after
     * recreation.
     */
    private var restoreReadingValue: Double = 0.0
    /**
     * Holds the start reading pushed by presenter.readingFromServer. It stays 0.0 until that emits
     * and is used only to build the end-reading error message.
     */
    private var startReadingFromServer = 0.0
    private val tag: String = "OdometerFragment"
    /**
     * The viewModels delegate scopes the presenter to this fragment, so it survives configuration
     * changes.
     */
    val presenter : OdometerPresenter by viewModels()
    /**
     * Receives completion events. When it is null, notifyCompletion does nothing and the
     * offline-save observer skips finishOdometer.
     */
    var completedListener: OdometerCompletedListener? = null

    @Inject
    lateinit var labelsRepository: LabelsRepository

    /**
     * This runs after onViewCreated, so the view lookups succeed. Bundle.getDouble returns 0.0 for
     * a missing key. A positive value is written back through CommonUtility.toPlainString, while
     * zero or a failed read clears the field. A later onResume with stored entries can still
     * overwrite the field in showThumbnails.
     */
    override fun onActivityCreated(savedInstanceState:Bundle?) {
        Logger5.info(tag, "onActivityCreated")
        super.onActivityCreated(savedInstanceState)
        if(savedInstanceState != null)
        {
            try {
                restoreReadingValue = savedInstanceState.getDouble("restoreReadingValue")
            }catch (e: Exception){
                restoreReadingValue = 0.0
            }

            if(restoreReadingValue > 0){
                var valueText = ""+ CommonUtility.toPlainString(restoreReadingValue)
                requireView().findViewById<EditText>(R.id.editTextOdometer).setText(valueText)
            }else{
                requireView().findViewById<EditText>(R.id.editTextOdometer).setText("")
            }
        }    }

    /**
     * Builds the only argument bundle that onViewCreated reads. A fragment created without it has
     * null arguments and fails there on the !! checks.
     */
    companion object Factory{

        private const val KEY_SHIPMENTID = "shipmentId"
        private const val KEY_TRIPID = "tripId"
        private const val KEY_DISCARD = "discardOrders"
        private const val KEY_ODOMETER_STATUS = "odometerStatus"

        fun newInstance(odometerStatus: String, shipmentDetailsId: Long, tripId: Long, discardOrders:Boolean): OdometerFragment {
            val bundle = Bundle()
            bundle.putLong(KEY_SHIPMENTID, shipmentDetailsId)
            bundle.putLong(KEY_TRIPID, tripId)
            bundle.putBoolean(KEY_DISCARD, discardOrders)
            bundle.putString(KEY_ODOMETER_STATUS, odometerStatus)
            val fragment = OdometerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because a dialog fragment needs it in place before its dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        Logger5.log(tag,"Open_$tag")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_odometer, container, false)
        // The root view is kept as the anchor for the error snackbars shown by validateEndReading
        // and submitOdometer.
        parentSnackBarView = rootView
        Logger5.log(tag, "onCreateView: container " + (container == null))
        return parentSnackBarView
    }

    fun readOdometerReading(): Double {
        val text = requireView().findViewById<EditText>(R.id.editTextOdometer).text
        val sequence: CharSequence = text?.toString() ?: ""
        return try {
            var startIndex = 0
            var endIndex = sequence.length - 1
            var startFound = false
            var read = true
            // The loop first moves startIndex to the first visible character, then moves endIndex
            // back to the last one; startFound decides which end is checked.
            while (read && startIndex <= endIndex) {
                val index = if (startFound) endIndex else startIndex
                val match = sequence[index] <= ' '

                if (!startFound) {
                    if (!match) {
                        startFound = true
                    } else {
                        startIndex++
                    }
                } else {
                    if (!match) {
                        read = false
                    } else {
                        endIndex--
                    }
                }
            }
            // subSequence excludes its end index, hence endIndex + 1.
            sequence.subSequence(startIndex, endIndex + 1).toString().toDouble()
        } catch (e: Exception) {
            requireView().findViewById<TextInputLayout>(R.id.textInputLayoutOdometer).error = CommonUtility.getLocalizedString("invalid_data", getString(R.string.invalid_data), labelsRepository)
            0.0
        }
    }

    /**
     * Every text comes from the presenter, and the hint depends on odometerStatus, so this must
     * run after the arguments are read. The thumbnail strip starts hidden, and showThumbnails
     * makes it visible once at least one entry exists.
     */
    fun updateLabels(){
        requireView().findViewById<TextView>(R.id.textViewCaptureLabel).text = presenter.getCaptureLabel()
        requireView().findViewById<TextInputLayout>(R.id.textInputLayoutOdometer).hint = presenter.getOdometerTitle(odometerStatus)
        requireView().findViewById<Button>(R.id.buttonCancel).text = presenter.getCancelLabel()
        requireView().findViewById<Button>(R.id.buttonSave).text = presenter.getSaveLabel()
        //Hide thumbnails layout
        requireView().findViewById<HorizontalScrollView>(R.id.scrollViewThumbnails).visibility = View.GONE
    }

    /**
     * Stays true until presenter.isImageMandatory emits, so a save before that requires at least
     * one stored entry.
     */
    private var isImageMandatory = true

    /**
     * Without a positive tripId, the presenter is asked to refresh it. The progress overlay is
     * shown only for an ENDED status and is hidden when isTripIdRefreshed emits. observe(this)
     * ties each subscription to the fragment's lifecycle.
     */
    fun observeViewModel(){
        Logger5.debug(tag, "initObserver")
        if(tripId <= 0) {
            if ("ENDED".equals(odometerStatus, true)) requireView().findViewById<View>(R.id.layoutProgress).visibility = View.VISIBLE
            presenter.refreshTripId()
        }
        presenter.isTripIdRefreshed.observe(this){
            requireView().findViewById<View>(R.id.layoutProgress).visibility = View.GONE
        }
        presenter.readingFromServer.observe(this){
            startReadingFromServer = it.toDouble()
        }
        presenter.isImageMandatory.observe(this){
            isImageMandatory = it
        }
        // A true result marks the value as saved, which stops the cancel handlers from calling
        // updateLocalOdometerStatus. It finishes the dialog only when a listener is attached.
        presenter.isOfflineSaveComplete.observe(this){
            if (it) {
                odometerValueSaved = true
                requireView().findViewById<View>(R.id.layoutProgress).visibility = View.GONE
                if(completedListener != null) {
                    finishOdometer()
                }
            }
        }

    }

    /**
     * A mandatory popup hides the close icon and the cancel button and disables cancel. It also
     * sets the button row's weight sum to 1 so the save button fills the row. The TextWatcher
     * clears any error on each edit and keeps restoreReadingValue in step with the text: "12."
     * parses to 12.0, while "abc" gives 0.0.
     */
    fun setupListeners(){
        if(presenter.isOdometerPopupMandatory()){
            requireView().findViewById<LinearLayout>(R.id.layoutButtons).weightSum = 1F
            requireView().findViewById<ImageButton>(R.id.imageButtonClose).visibility = View.GONE
            requireView().findViewById<Button>(R.id.buttonCancel).visibility = View.GONE
            requireView().findViewById<Button>(R.id.buttonCancel).isEnabled = false
        } else {
            requireView().findViewById<ImageButton>(R.id.imageButtonClose).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.buttonCancel).isEnabled = true
        }
        requireView().findViewById<ImageView>(R.id.imageViewCamera).setOnClickListener  { onCameraClicked(it) }
        requireView().findViewById<Button>(R.id.buttonCancel).setOnClickListener { onCancelClicked(it) }
        requireView().findViewById<ImageButton>(R.id.imageButtonClose).setOnClickListener {onCancelIconClicked(it)}
        requireView().findViewById<Button>(R.id.buttonSave).setOnClickListener { onSaveClicked(it) }
        requireView().findViewById<RelativeLayout>(R.id.layoutRoot).setOnClickListener { onLayoutClicked(it) }
        requireView().findViewById<EditText>(R.id.editTextOdometer).setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }
        requireView().findViewById<EditText>(R.id.editTextOdometer).addTextChangedListener(object :TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutOdometer).error = null
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutOdometer).isErrorEnabled = false
                try {
                    restoreReadingValue = s.toString().toDouble()
                }catch (e: Exception){
                    restoreReadingValue = 0.0
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // A known trip id is passed on now; otherwise observeViewModel asks the presenter to
        // refresh it.
        if(tripId > 0) {
            presenter.setTripId(tripId)
        }
    }

    /**
     * Matches the request code checked in onRequestPermissionsResult.
     */
    private val PERMISSION_REQUEST_CODE = 101

    /**
     * Only logs each result. A grant does not reopen the camera, because openCameraPreview already
     * returned after making the request, so the camera has to be tapped again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        try {
            Logger5.log(tag, "onRequestPermissionsResult :-$requestCode")
            if (requestCode == PERMISSION_REQUEST_CODE) {
                if (grantResults.isNotEmpty()) {
                    for (i in grantResults) {
                        if (i == PackageManager.PERMISSION_GRANTED) {
                            Logger5.log(tag, "Permissions granted")
                        } else {
                            Logger5.log(tag, "Permissions denied")
                        }
                    }
                    Logger5.log(tag, "Permissions granted")
                } else {
                    Logger5.log(tag, "Permissions denied")
                }
            }
        } catch (e: StackOverflowError) {
            if (Logger5.isEnabled) {
                e.printStackTrace()
            }
            CrashReporter.getInstance().log(e.message!!)
            CrashReporter.getInstance().recordException(e)
        } catch (e: Exception) {
            if (Logger5.isEnabled) {
                e.printStackTrace()
            }
            CrashReporter.getInstance().log(e.message!!)
            CrashReporter.getInstance().recordException(e)
        }
    }

    /**
     * Re-reads the stored entries for this status on each resume, including after returning from a
     * preview activity, and rebuilds the thumbnail strip.
     */
    override fun onResume() {
        super.onResume()
        showThumbnails(presenter.getOdometerData(odometerStatus))
    }
    /**
     * Pairs with onActivityCreated, which reads this same key back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putDouble("restoreReadingValue", restoreReadingValue)
    }

    /**
     * Setting dimAmount to 0 stops the dimming behind the dialog window. The !! on dialog and
     * window assumes this fragment is shown as a dialog.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog!!
        val window = dialog.window
        window!!.apply {
            val lp = attributes.apply {
                dimAmount = 0.0f
            }
            attributes = lp
        }
    }

    /**
     * Set only by the offline-save observer. While it is false, cancelling makes the presenter
     * update the local odometer status.
     */
    private var odometerValueSaved = false

    /**
     * The status test here is case-sensitive, while the other status checks in this class ignore
     * case. If the presenter says the new reading is not above the current one, a top error
     * snackbar quotes the server start reading. Any failure while building that snackbar is
     * appended to the API call log file and recorded. The save button is then re-enabled and false
     * is returned. Other statuses always pass.
     */
    fun validateEndReading(newReading : Double): Boolean {
        if ("ENDED" == odometerStatus && !presenter.isReadingAboveCurrent(newReading)) {
            //Value provided is lower than the current odometer value
            try {
                val message = CommonUtility.getLocalizedString("end_reading_is_lesser_than_start_reading",
                    getString(R.string.end_reading_is_lesser_than_start_reading), labelsRepository)
                SnackbarHelper.make(
                        this.activity,
                        parentSnackBarView,
                        "$message ${presenter.formatStartReading(startReadingFromServer)}",
                        SnackbarHelper.MessageType.ERROR,
                        SnackbarHelper.MessagePosition.TOP, 0).show()
            }catch (ex: Exception){
                val currentDateTime = DateUtils2.format(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                val msg = "$currentDateTime : $tag Odometer sendOdometerImages Exception :  ${ex.message}"
                context?.let {
                    NorvaLiaLocationService.appendToLogFile(it, msg, "APICallLogs.txt")
                }
                CrashReporter.getInstance().recordException(ex)
            }
            requireView().findViewById<Button>(R.id.buttonSave).isEnabled = true
            return false
        }
        return true
    }

    /**
     * Checks the trimmed text in this order: empty or a lone dot, more than 10 characters, then a
     * value that does not parse or is not above zero. For example, "12345678901" has 11 characters
     * and gets max_odometer_reading, "0" and "-3" get invalid_data, and "   88 " passes as 88.0.
     * Each failure sets the field error and returns false without touching the save button.
     */
    fun validateInput(): Boolean{
        val value = requireView().findViewById<EditText>(R.id.editTextOdometer).text.toString()
        val trimmed = value.trim { it <= ' ' }
        if (trimmed.isEmpty() || ".".equals(trimmed, true)) {
            requireView().findViewById<TextInputLayout>(R.id.textInputLayoutOdometer).error =
                    CommonUtility.getLocalizedString("invalid_data", getString(R.string.invalid_data), labelsRepository)
            return false
        } else if(trimmed.count() > 10){
            requireView().findViewById<TextInputLayout>(R.id.textInputLayoutOdometer).error =
                    CommonUtility.getLocalizedString("max_odometer_reading", getString(R.string.max_odometer_reading), labelsRepository)
            return false
        }
        else {
            try {
                if(trimmed.toDouble() <= 0.0){
                    requireView().findViewById<TextInputLayout>(R.id.textInputLayoutOdometer).error =
                            CommonUtility.getLocalizedString("invalid_data", getString(R.string.invalid_data), labelsRepository)
                    return false
                }
            }
            catch (e: Exception){
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutOdometer).error =
                        CommonUtility.getLocalizedString("invalid_data", getString(R.string.invalid_data), labelsRepository)
                return false
            }
        }
        return true
    }

    /**
     * The !! checks fail when the arguments are missing or hold no status string. The following
     * calls keep this order because updateLabels needs odometerStatus, and setupListeners and
     * observeViewModel need tripId.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shipmentDetailsId = arguments?.getLong(KEY_SHIPMENTID)!!
        tripId = arguments?.getLong(KEY_TRIPID)!!
        discardUnassignedOrders = arguments?.getBoolean(KEY_DISCARD)!!
        odometerStatus = arguments?.getString(KEY_ODOMETER_STATUS)!!

        updateLabels()
        setupListeners()
        observeViewModel()
    }

    /**
     * Checks only the permission the caller names, but asks for camera and external storage
     * together. Returns true only when that permission is already granted; otherwise it starts the
     * system prompt and returns false, leaving the outcome to onRequestPermissionsResult.
     */
    fun requestCameraPermission(permissionName: String): Boolean {
        return if (ContextCompat.checkSelfPermission(requireActivity(), permissionName)
            != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    PERMISSION_REQUEST_CODE)
            false
        } else {
            true
        }
    }

    /**
     * Only the first matching rule runs. A mandatory popup reports its end. "ENDED" reports a trip end.
     * "STARTED" reports a trip start, but only for a positive shipment id.
     */
    fun notifyCompletion() {
        completedListener?.let {
            if(presenter.isOdometerPopupMandatory()) it.onMandatoryOdometerCompleted(shipmentDetailsId, discardUnassignedOrders)
            else if("ENDED".equals(odometerStatus, true)) it.onTripEndOdometerCompleted()
            else if(shipmentDetailsId != -1L) {
                if(shipmentDetailsId > 0 && "STARTED".equals(odometerStatus, true)) {
                    it.onTripStartOdometerCompleted(odometerStatus, shipmentDetailsId, tripId, discardUnassignedOrders)
                }
            }
        }
    }
    /**
     * Reports completion by status only, without the mandatory-popup branch of notifyCompletion,
     * and always dismisses. It is called from the offline-save observer.
     */
    fun finishOdometer(){
        if("ENDED".equals(odometerStatus, true)) completedListener?.onTripEndOdometerCompleted()
        else if(shipmentDetailsId > 0 && "STARTED".equals(odometerStatus, true)) {
            completedListener?.onTripStartOdometerCompleted(odometerStatus, shipmentDetailsId, tripId, discardUnassignedOrders)
        }
        dismiss()
    }

    /**
     * Runs the same checks as saving before the camera opens: the input rules, parsing the reading
     * and the end-reading test.
     */
    fun openCameraPreview() {
        if(validateInput()) {
            val odometerReading = readOdometerReading()

            if(!validateEndReading(odometerReading)) return

            if (requestCameraPermission(Manifest.permission.CAMERA)) {
                try {
                    val manager = requireContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager
                    // The loop keeps the hardware level of the last camera in cameraIdList. An
                    // empty list leaves 0, which is not the legacy level, so the Camera2 preview
                    // is used unless the manufacturer check matches.
                    var camera2Level = 0
                    for (camera in manager.cameraIdList) {
                        val characteristics = manager.getCameraCharacteristics(camera)
                        Logger5.log(tag, "INFO_SUPPORTED_HARDWARE_LEVEL " + characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                                .toString())
                        camera2Level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                                .toString().toInt()
                    }
                    var intent: Intent
                    // Legacy-level devices, and devices whose manufacturer name contains
                    // "oneplus", get EpodPreviewActivity; all others get
                    // EpodPreviewActivityCamera2. Each branch passes the same three extras, with
                    // the reading as a Double.
                    if (camera2Level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                        intent = Intent(requireActivity(), EpodPreviewActivity::class.java)
                        intent.putExtra("EPOD_MODE", "ODOMETER_MODE")
                        intent.putExtra("ODOMETER_STATUS", odometerStatus)
                        intent.putExtra("odometerReading", odometerReading)
                    } else if (Build.MANUFACTURER.lowercase().contains("oneplus")) {
                        intent = Intent(requireActivity(), EpodPreviewActivity::class.java)
                        intent.putExtra("EPOD_MODE", "ODOMETER_MODE")
                        intent.putExtra("ODOMETER_STATUS", odometerStatus)
                        intent.putExtra("odometerReading", odometerReading)
                    } else {
                        intent = Intent(requireActivity(), EpodPreviewActivityCamera2::class.java)
                        intent.putExtra("EPOD_MODE", "ODOMETER_MODE")
                        intent.putExtra("ODOMETER_STATUS", odometerStatus)
                        intent.putExtra("odometerReading", odometerReading)
                    }
                    startActivity(intent)
                } catch (e: Exception) {
                    CrashReporter.getInstance().recordException(e)
                }
            }
        }
    }

    /**
     * Any stored entry disables the text field, so the reading comes from the entries instead of
     * typing; an empty list enables it again. Existing thumbnails are removed first, so each call
     * rebuilds the strip.
     */
    fun showThumbnails(images: List<OdometerData>){
        if(images.size == 0) {
            requireView().findViewById<EditText>(R.id.editTextOdometer).isEnabled = true
        } else if (images.size > 0){
            requireView().findViewById<EditText>(R.id.editTextOdometer).isEnabled = false
        }
        if (requireView().findViewById<LinearLayout>(R.id.layoutThumbnails).childCount > 0) {
            requireView().findViewById<LinearLayout>(R.id.layoutThumbnails).removeAllViewsInLayout()
        }
        for (odometer in images) {
            var odometerImageBitmap: Bitmap? = null
            // Each image is looked up under the app's external pictures folder, in PODImage, by
            // the entry's imageName, and the presenter decodes it scaled with 100.
            val threadFilePath = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + File.separator + "PODImage" + File.separator + odometer.imageName
            if (threadFilePath.isNotEmpty()) {
                val imageFile = File(threadFilePath)
                val imageFileUri = imageFile.absolutePath
                odometerImageBitmap = presenter.decodeScaledBitmap(imageFileUri, 100)
            }
            // Each thumbnail passes its own entry's reading.
            var value = CommonUtility.toPlainString(odometer.reading)
            val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val linearLayout =  inflater.inflate(R.layout.odometer_thumbnail, requireView().findViewById<LinearLayout>(R.id.layoutThumbnails), false)
            val imageThumbnail = linearLayout.findViewById<View>(R.id.thumb_imageview) as ImageView
            imageThumbnail.setImageBitmap(presenter.toRoundedBitmap(odometerImageBitmap!!))
            //Show thumbnails layout only if atleast one odometer image saved previously
            requireView().findViewById<HorizontalScrollView>(R.id.scrollViewThumbnails).visibility = View.VISIBLE
            imageThumbnail.setOnClickListener {  onThumbnailClicked(value, it) }
            // Each entry writes its reading into the field, so after the loop the field shows the
            // last entry's value; for example, readings 100 and 105 leave 105.
            requireView().findViewById<EditText>(R.id.editTextOdometer).setText(CommonUtility.toPlainString(odometer.reading))
            requireView().findViewById<LinearLayout>(R.id.layoutThumbnails).addView(linearLayout)
        }
    }

    /**
     * Runs the same input and end-reading checks as the camera path. When images are optional, the
     * last stored entry decides which route is taken. The name of the route that ran is appended
     * with a timestamp to the API call log file.
     */
    fun submitOdometer(){
        if(validateInput()) {
            var odometerReading = readOdometerReading()
            if(!validateEndReading(odometerReading)) return
            val odometers = presenter.getOdometerData(odometerStatus)
            val odometerData : OdometerData?
            if (odometers.isNotEmpty()) {
                odometerData = odometers[odometers.size - 1]
            } else {
                odometerData = null
            }
            var method: String? = null
            Logger5.log(tag, "isImageMandatory - $isImageMandatory")
            // If images are mandatory and none are stored, an error snackbar appears and the save
            // button is re-enabled. Otherwise each entry gets tripId and is uploaded one call at a
            // time under the progress overlay, which the isOfflineSaveComplete observer hides.
            if (isImageMandatory) {
                if(odometers.isEmpty()){
                    SnackbarHelper.make(
                        this.activity, parentSnackBarView,
                        CommonUtility.getLocalizedString("no_images_to_upload", getString(R.string.no_images_to_upload), labelsRepository),
                        SnackbarHelper.MessageType.ERROR,
                        SnackbarHelper.MessagePosition.TOP, 0).show()
                    requireView().findViewById<Button>(R.id.buttonSave).isEnabled = true
                    return
                }
                if(odometers.isNotEmpty()) requireView().findViewById<View>(R.id.layoutProgress).visibility = View.VISIBLE
                // Call submit Odometer one by one
                for (odometer in odometers) {
                    odometer.setTripId(tripId)
                    presenter.uploadOdometerImage(odometer)
                }
                method = "sendOdometerData 2"
            } else {
                requireView().findViewById<View>(R.id.layoutProgress).visibility = View.VISIBLE
                if (odometerData == null || odometerData.imageName == null || odometerData.imageName.isEmpty()) {
                    presenter.recordOdometerReading(odometerStatus, odometerReading)
                    method = "sendOdometerDataWithoutImage"
                } else {
                    if (odometerData.imageName != null && odometerData.imageName.isNotEmpty()) {
                        requireView().findViewById<View>(R.id.layoutProgress).visibility = View.VISIBLE
                        // Call submit Odometer one by one
                        for (odometer in odometers) {
                            odometer.setTripId(tripId)
                            presenter.uploadOdometerImage(odometer)
                        }
                        method = "sendOdometerData 1"
                    }
                }
            }
            val currentDateTime = DateUtils2.format(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
            val msg = "$currentDateTime : $tag Odometer Method called $method"
            NorvaLiaLocationService.appendToLogFile(activity!!.applicationContext, msg, "APICallLogs.txt")
        } else {
            requireView().findViewById<Button>(R.id.buttonSave).isEnabled = true
        }
    }

    /**
     * A STARTED status gets a new odometer id from the presenter before the preview opens.
     */
    private fun onCameraClicked(view: View){
        // Send Analytics Event
        presenter.trackOdometerEvent("Odometer_Camera_Opened")
        if ("STARTED".equals(odometerStatus, true)) {
            presenter.assignNewOdometerId(odometerStatus)
        }
        openCameraPreview()
    }

    /**
     * Cancel and the close icon do the same work: update the local status unless a save has
     * finished, notify the listener, then dismiss.
     */
    private fun onCancelClicked(view: View){
        presenter.trackOdometerEvent("Odometer_Cancelled")
        if(!odometerValueSaved) presenter.updateLocalOdometerStatus(odometerStatus)
        notifyCompletion()
        dismiss()
    }

    private fun onCancelIconClicked(view: View){
        presenter.trackOdometerEvent("Odometer_Cancelled")
        if(!odometerValueSaved) presenter.updateLocalOdometerStatus(odometerStatus)
        notifyCompletion()
        dismiss()
    }

    private fun onSaveClicked(view: View){
        // Send Analytics Event
        presenter.trackOdometerEvent("Odometer_Data_Saved")
        submitOdometer()
    }

    /**
     * Tapping the background removes focus from the field and hides the keyboard.
     */
    private fun onLayoutClicked(view: View){
        if(activity != null) {
            requireView().findViewById<EditText>(R.id.editTextOdometer).clearFocus()
            CommonUtility.hideKeyboard(activity)
        }    }

    /**
     * The Done key disables save before triggering its click. The failure paths in validateInput,
     * validateEndReading and submitOdometer turn it back on. Returning false leaves the default
     * keyboard handling in place.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean{
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if(activity != null) CommonUtility.hideKeyboard(activity)
            requireView().findViewById<Button>(R.id.buttonSave).isEnabled = false
            requireView().findViewById<Button>(R.id.buttonSave).callOnClick()
        }
        return false
    }

    /**
     * Opens the preview for an existing entry, using the same camera selection as
     * openCameraPreview but without validation or a permission request. It passes the reading as
     * the String built in showThumbnails.
     */
    private fun onThumbnailClicked(odometerReading: String, view: View){
        try {
            val manager = requireContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager
            var camera2Level = 0
            for (camera in manager.cameraIdList) {
                val characteristics = manager.getCameraCharacteristics(camera)
                Logger5.log(tag, "INFO_SUPPORTED_HARDWARE_LEVEL " + characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                        .toString())
                camera2Level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                        .toString().toInt()
            }
            var intent: Intent
            if (camera2Level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                intent = Intent(requireActivity(), EpodPreviewActivity::class.java)
                intent.putExtra("EPOD_MODE", "ODOMETER_MODE")
                intent.putExtra("ODOMETER_STATUS", odometerStatus)
                intent.putExtra("odometerReading", odometerReading)
            } else if (Build.MANUFACTURER.lowercase().contains("oneplus")) {
                intent = Intent(requireActivity(), EpodPreviewActivity::class.java)
                intent.putExtra("EPOD_MODE", "ODOMETER_MODE")
                intent.putExtra("ODOMETER_STATUS", odometerStatus)
                intent.putExtra("odometerReading", odometerReading)
            } else {
                intent = Intent(requireActivity(), EpodPreviewActivityCamera2::class.java)
                intent.putExtra("EPOD_MODE", "ODOMETER_MODE")
                intent.putExtra("ODOMETER_STATUS", odometerStatus)
                intent.putExtra("odometerReading", odometerReading)
            }
            startActivity(intent)
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
    }
}
