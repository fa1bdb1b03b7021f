/*
 * Renders one customer order form as a vertical list of read-only fields. onCreate reads a
 * parcelled DataBeanX from the "formData" argument, and onCreateView walks its data entries and
 * appends views to llCustomFormData. Each entry becomes either a coloured "key : value" TextView
 * built by addTextField, or a label plus tappable thumbnail built by addImageField. DATE and
 * DATETIME values are parsed as epoch longs and formatted with the client date format. The
 * companion create builds each instance and remembers the latest one in a static field, which
 * onDestroy clears only if it still refers to the fragment being destroyed.
 */
package com.norvalia.tracknext.ui.customerOrderDetails.fragmentCustomerOrderForms

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.dataSource.domain.CustomerOrderFormList
import javax.inject.Inject
import unnamed.AlertDialogs
import unnamed.BaseFragment
import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.CustomerOrderFormPresenter
import unnamed.CustomerOrderFormView
import unnamed.DateUtils2
import unnamed.FontManager
import unnamed.LabelsRepository
import unnamed.Logger5
import unnamed.NorvaLiaConstants
import unnamed.PreferencesManager
import unnamed.UserRepository

class CustomerOrderFormFragment : CustomerOrderFormFragmentBase(), CustomerOrderFormView {

    /**
     * Expects the value to be an ArrayList whose first element is the image URL. listOf(value)
     * wraps it, so _imageList[0] is the value itself; any other value type fails the cast, and
     * nothing here catches it.
     */
    fun addImageField(key: String, value: Any) {
        // fontManager is created in onCreate, so this method and addTextField work only after
        // onCreate.
        val customTypeFace = fontManager!!.getTypeface()
        val tv = TextView(context)
        tv.typeface = customTypeFace
        tv.setTextColor(ContextCompat.getColor(activity!!, R.color.colorAccent))
        tv.text = CommonUtility.getLocalizedString(key, key, labelsRepository)
        val iv = ImageView(context)
        val textParam =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        // Square box: the same dimension is used for width and height.
        val imageParam =
            LinearLayout.LayoutParams(
                CommonUtility.dpToPxRounded(
                    context,
                    resources.getDimension(R.dimen.dimen_100)
                ),
                CommonUtility.dpToPxRounded(
                    context,
                    resources.getDimension(R.dimen.dimen_100)
                )
            )
        textParam.setMargins(
            0,
            CommonUtility.dpToPxRounded(context, resources.getDimension(R.dimen.dimen_4)),
            0,
            CommonUtility.dpToPxRounded(context, resources.getDimension(R.dimen.dimen_4))
        )
        // The image value is a list whose first entry holds the image URL
        val _imageList = listOf(value)
        tv.layoutParams = textParam
        // Tapping the thumbnail opens a dialog with the same URL that Glide loads below.
        iv.setOnClickListener {
            AlertDialogs.showImageViewerDialog(activity, (_imageList[0] as ArrayList<*>)[0].toString())
        }
        iv.layoutParams = imageParam
        // Glide is bound to the host activity and loads asynchronously, so the image appears after
        // the view is added.
        Glide.with(activity!!).load(Uri.parse((_imageList[0] as ArrayList<*>)[0].toString())).into(iv)
        llCustomFormData!!.addView(tv)
        llCustomFormData!!.addView(iv)
        // Counted like text fields, but this image gets no id, so later text ids skip its
        // position.
        numberOfLines++
    }

    /**
     * Builds "key : value" as one spannable with separate colours for the key and the value. Any
     * exception is recorded to Crashlytics and the field is skipped, so one bad entry does not
     * stop the rest of the form.
     */
    fun addTextField(key: String, value: Any) {
        var keys = key
        var values = value

        try {
            val customTypeFace = fontManager!!.getTypeface()
            val tvDyn = TextView(context)
            val textParam =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            textParam.setMargins(
                0,
                CommonUtility.dpToPxRounded(context, resources.getDimension(R.dimen.dimen_4)),
                0,
                CommonUtility.dpToPxRounded(context, resources.getDimension(R.dimen.dimen_4))
            )
            tvDyn.layoutParams = textParam
            // The localized label replaces the raw key, and the raw key is its own fallback. Span
            // offsets use the length of this localized text.
            keys = CommonUtility.getLocalizedString(keys, keys, labelsRepository)
            values = " : $values"
            val targetText = "$keys$values"
            val spannable = SpannableString(targetText)
            val clrKey =
                ContextCompat.getColor(activity!!, R.color.colorAccent)
            spannable.setSpan(
                ForegroundColorSpan(clrKey), 0, keys.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val clrVal =
                ContextCompat.getColor(
                    activity!!,
                    R.color.current_order_address
                )
            // Starts one character past the key, so the space is left uncoloured. Example: "Qty :
            // 5" colours the key at 0 to 3 and ": 5" at 4 to 7.
            spannable.setSpan(
                ForegroundColorSpan(clrVal), keys.length + 1,
                targetText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvDyn.text = spannable
            tvDyn.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_17)
            )
            tvDyn.typeface = customTypeFace
            // Ids start at 1 and follow the count of fields already added. For text, image, text
            // the two text views get ids 1 and 3.
            tvDyn.id = numberOfLines + 1
            tvDyn.isClickable = false
            // Disabled and non-clickable, so the field is display-only.
            tvDyn.isEnabled = false
            llCustomFormData!!.addView(tvDyn)
            numberOfLines++
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    @JvmField
    @BindView(R.id.llCustomFormData)
    var llCustomFormData: LinearLayout? = null

    @JvmField
    @BindView(R.id.rlNoOrder)
    var rlNoOrder: RelativeLayout? = null
    /**
     * Null until onCreate reads the arguments; onCreateView dereferences it with !!, so the
     * fragment has to be made through create with a form.
     */
    private var dataBeanX: CustomerOrderFormList.DataBeanX? = null

    @JvmField
    @Inject
    var formPresenter: CustomerOrderFormPresenter? = null
    private var fontManager: FontManager? = null
    /**
     * Counts every field view added, text and image alike, and seeds the text view ids.
     */
    private var numberOfLines: Int = 0
    private var unbinder: Unbinder? = null

    @Inject
    lateinit var trackNextApp: TrackNextApplication

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @JvmField
    @Inject
    var labelsRepository: LabelsRepository? = null

    @JvmField
    @Inject
    var clientPropertyRepository: ClientPropertyRepository? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            val bundle = arguments
            dataBeanX = bundle?.getParcelable("formData")
        }
        fontManager = FontManager(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(
            R.layout.fragment_customer_order_form_data, container,
            false
        )
        unbinder = ButterKnife.bind(this, view)
        Logger5.info(_tag, "Open_$_tag")
        // Entries are processed in list order, so fields appear top to bottom in the same order as
        // the form data.
        val count = dataBeanX!!.data.size
        for (fieldIndex in 0 until count) {
            val key = dataBeanX!!.data.get(fieldIndex).key
            val `val` = dataBeanX!!.data.get(fieldIndex).value
            val type = dataBeanX!!.data.get(fieldIndex).type
            // Entries with an empty key or a null value are skipped entirely; an empty type falls
            // through to plain text.
            if (
                !TextUtils.isEmpty(key) && `val` != null
            ) {
                if (!TextUtils.isEmpty(type)) {
                    // Type matching ignores case, so "image" and "Image" both take this branch.
                    if (type.equals("IMAGE", ignoreCase = true)) {
                        addImageField(key!!, `val`)
                    } else if (type.equals("DATETIME", ignoreCase = true)) {
                        // The value's string is parsed as an epoch long, then shown as the
                        // formatted date, a space and the time. An empty string still adds the
                        // field, showing just "key : ".
                        if (!TextUtils.isEmpty(`val`.toString())) addTextField(
                            key!!,
                            DateUtils2.formatDate(
                                `val`.toString().toLong(),
                                CommonUtility.getClientPropertyValue(
                                    NorvaLiaConstants.DATE_FORMAT_KEY,
                                    clientPropertyRepository
                                )
                            ) +
                                    " " +
                                    DateUtils2.formatTime(
                                        activity,
                                        `val`.toString().toLong()
                                    )
                        )
                        else
                            addTextField(
                                key!!,
                                ""
                            )
                    } else if (type.equals("DATE", ignoreCase = true)) {
                        // Same as DATETIME but shows the date only.
                        if (!TextUtils.isEmpty(`val`.toString())) addTextField(
                            key!!,
                            DateUtils2.formatDate(
                                `val`.toString().toLong(),
                                CommonUtility.getClientPropertyValue(
                                    NorvaLiaConstants.DATE_FORMAT_KEY,
                                    clientPropertyRepository
                                )
                            )
                        )
                        else
                            addTextField(
                                key!!,
                                ""
                            )
                    } else {
                        // Unknown types are shown through string interpolation of the raw value.
                        addTextField(
                            key!!,
                            `val`
                        )
                    }
                } else {
                    addTextField(
                        key!!,
                        `val`
                    )
                }
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the bound views when the view is torn down; onCreateView binds them again if
        // the view is recreated.
        unbinder?.unbind()
        unbinder = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // A later create may have replaced the static field. Example: create A, then create B,
        // then A is destroyed, and the field still holds B.
        if (mCustomerOrderFormFragment === this) {
            mCustomerOrderFormFragment = null
        }
    }

    companion object {

        /**
         * Holds only the most recently created instance, overwritten on every call to create.
         */
        private var mCustomerOrderFormFragment: CustomerOrderFormFragment? = null

        private val TAG = "Customer History Forms"

        private val _tag = CustomerOrderFormFragment::class.java.simpleName

        /**
         * Runs once when the class is loaded, before any instance is created.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        @JvmStatic
        fun create(dataBeanX: CustomerOrderFormList.DataBeanX?): CustomerOrderFormFragment? {
            mCustomerOrderFormFragment = CustomerOrderFormFragment()
            val args = Bundle()
            // Stored under the same "formData" key that onCreate reads back.
            args.putParcelable("formData", dataBeanX)
            mCustomerOrderFormFragment!!.arguments = args
            return mCustomerOrderFormFragment
        }
    }
}
