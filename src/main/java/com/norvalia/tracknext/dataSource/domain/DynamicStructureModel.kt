/*
 * Describes one field of a server-defined form or layout as Jackson reads it from JSON: its label,
 * type, flags, validation rules, dropdown options, grid spans and styling. DynamicStructureJson
 * holds these models in a name-keyed map, and callers can order them by fieldSequence through
 * compareTo. ValidationBean groups optional rule beans, most of which pair an argument string with
 * a message. DropDownValues keeps option keys and display texts in read order and maps a chosen
 * text back to its key. value, displayValue and strError are not constructor arguments, so only
 * callers set them.
 */
package com.norvalia.tracknext.dataSource.domain

import android.text.TextUtils
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.Serializable

/**
 * Unknown JSON keys are skipped instead of failing the read, so extra attributes in a payload do
 * not stop the model from being built.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class DynamicStructureModel : Serializable {

    var label: String = ""
    var fieldName: String? = ""
    var fieldType: String? = ""
    var isPermission: Boolean = false
    var id: String = ""
    var isRequired: Boolean = false
    var validation: ValidationBean? = null
    var dropdownValues: DropDownValues? = null
    var labelKey: String? = ""
    var jsonValue: String? = ""
    /**
     * Not taken from the JSON constructor, so it stays "" until a caller assigns it; jsonValue
     * above is the one read from the payload.
     */
    var value: String? = ""
    var isEditable: Boolean = false
    /**
     * This is the sort key used by compareTo, and toString leaves it out.
     */
    var fieldSequence: Int = 0
    /**
     * Kept as a raw Jackson ObjectNode, so nested children reach callers unparsed.
     */
    var childNodes: ObjectNode? = null
    var customField: Boolean = false
    var childLength: Int = 0
    var rowSpan: Int = 0
    var customFieldModule: String? = ""
    var colSpan: Int = 0
    var fontSize: Int = 0
    var color: String? = ""
    var bold: String? = ""
    var fieldKey: String? = ""
    var verticalAlignment: String? = ""
    var horizontalAlignment: String? = ""
    var backgroundColor: String? = ""
    var isShowLabel: Boolean = false
    var displayValue: String? = ""
    /**
     * Like displayValue, this is never read from JSON and is left for callers to fill.
     */
    var strError: String = ""

    /**
     * The annotations map short JSON keys onto differently named properties: permission goes to
     * isPermission, required to isRequired, editable to isEditable, customField to customField and
     * showLabel to isShowLabel. validation, label and id are declared non-null here.
     */
    constructor(
        @JsonProperty("label")label: String,
        @JsonProperty("fieldName")fieldName: String?,
        @JsonProperty("fieldType")fieldType: String?,
        @JsonProperty("permission")isPermission: Boolean,
        @JsonProperty("id")id: String,
        @JsonProperty("required")isRequired: Boolean,
        @JsonProperty ( "validation")validation: ValidationBean,
        @JsonProperty("dropdownValues")dropdownValues: DropDownValues?,
        @JsonProperty("labelKey")labelKey: String?,
        @JsonProperty("jsonValue")jsonValue: String?,
        @JsonProperty("editable")isEditable: Boolean,
        @JsonProperty("fieldSequence")fieldSequence: Int,
        @JsonProperty("childNodes")childNodes: ObjectNode?,
        @JsonProperty("customField")isCustomField: Boolean,
        @JsonProperty("childLength")childLength: Int,
        @JsonProperty("rowSpan")rowSpan: Int,
        @JsonProperty("showLabel")isShowLabel: Boolean,
        @JsonProperty("customFieldModule")customFieldModule: String?,
        @JsonProperty("colSpan")colSpan: Int,
        @JsonProperty("fontSize")fontSize: Int,
        @JsonProperty("color")color: String?,
        @JsonProperty("bold")bold: String?,
        @JsonProperty("fieldKey")fieldKey: String?,
        @JsonProperty("verticalAlignment")verticalAlignment: String?,
        @JsonProperty("horizontalAlignment")horizontalAlignment: String?,
        @JsonProperty("backgroundColor")backgroundColor: String?,
    ) {

        this.label = label
        this.fieldName = fieldName
        this.fieldType = fieldType
        this.isPermission = isPermission
        this.id = id
        this.isRequired = isRequired
        this.validation = validation
        this.dropdownValues = dropdownValues
        this.labelKey = labelKey
        this.jsonValue = jsonValue
        this.isEditable = isEditable
        this.fieldSequence = fieldSequence
        this.childNodes = childNodes
        this.customField = isCustomField
        this.isShowLabel = isShowLabel
        this.childLength = childLength
        this.rowSpan = rowSpan
        this.customFieldModule = customFieldModule
        this.colSpan = colSpan
        this.fontSize = fontSize
        this.color = color
        this.bold = bold
        this.fieldKey = fieldKey
        this.verticalAlignment = verticalAlignment
        this.horizontalAlignment = horizontalAlignment
        this.backgroundColor = backgroundColor


    }

    /**
     * Builds a blank field. Every String property ends up "", and everything else keeps its
     * initializer, so validation, dropdownValues and childNodes are null, numbers are 0 and flags
     * are false.
     */
    constructor() {
        this.label = ""
        this.fieldName = ""
        this.fieldType = ""
        this.labelKey = ""
        this.jsonValue = ""
        this.customFieldModule = ""
        this.color = ""
        this.bold = ""
        this.fieldKey = ""
        this.verticalAlignment = ""
        this.horizontalAlignment = ""
        this.backgroundColor = ""
        this.displayValue = ""
        this.strError = ""
    }

    /**
     * Orders two fields by fieldSequence using comparisons rather than subtraction, so extreme
     * values cannot overflow. For example, 3 against 7 gives -1, 7 against 3 gives 1 and equal
     * sequences give 0. The class does not implement Comparable, so sorting needs an explicit
     * comparator that calls this.
     */
    fun compareTo(value: DynamicStructureModel): Int {
        return if (this.fieldSequence > value.fieldSequence)
            1
        else if (this.fieldSequence < value.fieldSequence)
            -1
        else
            0
    }

    /**
     * Lists most properties with string and numeric values in single quotes, and a null String
     * prints as null. fieldSequence, childNodes, displayValue and strError are not included.
     */
    override fun toString(): String {
        return "DynamicStructureModel{" + "label='" + label + '\''.toString() + ", fieldName='" + fieldName + '\''.toString() + ", fieldType='" + fieldType + '\''.toString() + ", permission=" + this.isPermission + ", id='" + id + '\''.toString() + ", required=" + this.isRequired + ", validation=" + validation + ", dropdownValues=" + dropdownValues + ", labelKey='" + labelKey + '\''.toString() + ", jsonValue='" + jsonValue + '\''.toString() + ", value='" + value + '\''.toString() + ", editable=" + this.isEditable + ", customField=" + this.customField + ", isShowLabel=" + this.isShowLabel + ", childLength='" + childLength + '\''.toString() + ", rowSpan='" + rowSpan + '\''.toString() + ", customFieldModule='" + customFieldModule + '\''.toString() + ", colSpan='" + colSpan + '\''.toString() + ", fontSize='" + fontSize + '\''.toString() + ", color='" + color + '\''.toString() + ", bold='" + bold + '\''.toString() + ", fieldKey='" + fieldKey + '\''.toString() + ", verticalAlignment='" + verticalAlignment + '\''.toString() + ", horizontalAlignment='" + horizontalAlignment + '\''.toString() + ", backgroundColor='" + backgroundColor + '\''.toString() + '}'.toString()
    }

    /**
     * Groups the validation rules for one field. Each rule is its own bean and stays null when the
     * JSON omits it, so a null bean means that rule is absent.
     */
    @Keep
    class ValidationBean : Serializable {

        var key: String? = ""
        var fieldType: String? = ""
        var fieldName: String? = ""
        var tag: String? = ""
        var pattern: PatternBean? = null
        var min: MinBean? = null
        var minlength: MinlengthBean? = null
        var max: MaxBean? = null
        var maxlength: MaxlengthBean? = null
        var required: RequiredBean? = null
        /**
         * Both this field annotation and the constructor argument tie the Kotlin name phonenumber
         * to the JSON key phoneNumber.
         */
        @field:JsonProperty("phoneNumber")
        var phonenumber: PhoneNumberBean? = null
        var alphanumeric: AlphaNumericBean? = null

        /**
         * Every argument is nullable, so rules missing from the JSON come through as null instead
         * of failing.
         */
        constructor(
            @JsonProperty("key") key: String?,
            @JsonProperty("fieldType") fieldType: String?,
            @JsonProperty("fieldName") fieldName: String?,
            @JsonProperty("tag") tag: String?,
            @JsonProperty("pattern") pattern: PatternBean?,
            @JsonProperty("min") min: MinBean?,
            @JsonProperty("minlength") minlength: MinlengthBean?,
            @JsonProperty("max") max: MaxBean?,
            @JsonProperty("maxlength") maxlength: MaxlengthBean?,
            @JsonProperty("required") required: RequiredBean?,
            @JsonProperty("phoneNumber") phonenumber: PhoneNumberBean?,
            @JsonProperty("alphanumeric") alphanumeric: AlphaNumericBean?
        ) {
            this.key = key
            this.fieldType = fieldType
            this.fieldName = fieldName
            this.tag = tag
            this.pattern = pattern
            this.min = min
            this.minlength = minlength
            this.max = max
            this.maxlength = maxlength
            this.required = required
            this.phonenumber = phonenumber
            this.alphanumeric = alphanumeric
        }
        /**
         * Leaves all rule beans null and sets the four descriptive strings to empty.
         */
        constructor() {
            this.key = ""
            this.fieldType = ""
            this.fieldName = ""
            this.tag = ""
        }

        /**
         * Each rule bean from here on, except PhoneNumberBean, carries args, the rule's argument
         * kept as text, and message, the text attached to that rule.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
        class PatternBean : Serializable{
            var message: String = ""
            var args: String? = ""

            /**
             * Takes args before message, the same order as the other rule beans; message must be
             * non-null.
             */
            constructor(@JsonProperty("args") args: String?, @JsonProperty("message") message: String) {
                this.message = message
                this.args = args
            }
            constructor() {
                this.args = ""
                this.message = ""
            }

        }
        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
class RequiredBean : Serializable{

            var message: String = ""
            var args: String? = ""


            /**
             * Marked as Jackson's creator, so Jackson builds a RequiredBean through this
             * constructor from the JSON args and message.
             */
            @JsonCreator
            constructor(@JsonProperty("args") args: String?, @JsonProperty("message") message: String) {
                this.args = args
                this.message = message
            }

            constructor() {
                this.args = ""
                this.message = ""
            }
        }


        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
class AlphaNumericBean : Serializable{
            var args: String? = ""
            var message: String = ""

            constructor() {
                this.args = ""
                this.message = ""
            }
            /**
             * Also marked as the Jackson creator, so alphanumeric rules are built from args and
             * message here.
             */
            @JsonCreator
            constructor(@JsonProperty("args") args: String?, @JsonProperty("message") message: String) {
            this.args = args
            this.message = message
        }
        }

        /**
         * Holds only a message and has no args. message is private, so getMessage2 is the only way
         * other code reads it.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
class PhoneNumberBean  : Serializable{
        @JsonProperty("message")
        private var message: String = ""
            constructor() {
                this.message = ""
            }
            constructor(@JsonProperty("message") message: String) {
                this.message = message
            }

        fun getMessage2(): String {
            return message
        }
    }
        /**
         * MinBean, MinlengthBean, MaxBean and MaxlengthBean all keep their bound in args as a
         * String, not a number, so any comparison needs a conversion first.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
class MinBean : Serializable{
            var args: String? = ""
            var message: String = ""

            constructor() {
                this.args = ""
                this.message = ""
            }

            constructor(@JsonProperty("args") args: String?, @JsonProperty("message") message: String) {
            this.args = args
            this.message = message
        }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
class MinlengthBean : Serializable{
            var args: String? = ""
            var message: String = ""

            constructor() {
                this.args = ""
                this.message = ""
            }

            constructor(@JsonProperty("args") args: String?, @JsonProperty("message") message: String) {
            this.args = args
            this.message = message
        }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
class MaxBean : Serializable{
            var args: String? = ""
            var message: String = ""

            constructor() {
                this.args = ""
                this.message = ""
            }

            constructor(@JsonProperty("args") args: String?, @JsonProperty("message") message: String) {
            this.args = args
            this.message = message
        }
        }
        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
class MaxlengthBean : Serializable{
            var args: String? = ""
            var message: String = ""

            constructor() {
                this.args = ""
                this.message = ""
            }

            /**
             * The same args and message pair as the other bound beans, in the same argument order.
             */
            constructor(@JsonProperty("args") args: String?, @JsonProperty("message") message: String) {
            this.args = args
            this.message = message
        }
        }
    }

    /**
     * Stores dropdown options as key-to-text pairs. Every JSON key goes through the any-setter
     * into the map, and the any-getter writes the pairs back as top-level keys in the order they
     * were read.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder("additionalProperties")
    @Keep
    class DropDownValues : Serializable {
        /**
         * The getter returns this live map, so a caller's edits change the stored options. Kotlin
         * callers read it as a property; its JVM getter is renamed so that getDynamicProperties
         * below stays the one JSON any-getter.
         */
        @get:JvmName("dynamicPropertiesMap")
        val dynamicProperties = LinkedHashMap<String, String>()
        @JsonAnyGetter
        fun getDynamicProperties(): LinkedHashMap<String, String> {
            return dynamicProperties
        }
        /**
         * Does a reverse lookup from a display text to its option key, ignoring case. When texts
         * repeat, the first key in insertion order wins. For example, with {"1":"Yes","2":"No"},
         * getKey("no") returns "2".
         */
        fun getKey(value: String): String {
            var key = ""
            // If value is empty or nothing matches, the loop runs to the end and "" is
            // returned.
            for ((key1) in dynamicProperties) {
                // Destructuring keeps only each entry's key, so the text is looked up again. The
                // empty check means an empty input never matches, even an option whose text is
                // empty.
                if (!TextUtils.isEmpty(value) && value.equals(dynamicProperties[key1], ignoreCase = true)) {
                    key = key1
                    break
                }
            }
            return key
        }

        @JsonAnySetter
        fun setDynamicProperty(name: String, value: String) {
            dynamicProperties[name] = value
        }
        /**
         * Marked as the Jackson creator, so Jackson starts from an empty map and fills it entry by
         * entry through setDynamicProperty.
         */
        @JsonCreator
        constructor() {}
    }

}
