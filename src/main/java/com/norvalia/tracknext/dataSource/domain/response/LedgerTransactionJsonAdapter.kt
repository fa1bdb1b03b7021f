/*
 * Reads and writes LedgerTransaction as a JSON object with seven keys, mapping the all-lowercase
 * key transactioncategory to the transactionCategory property. fromJson marks each key it reads by
 * clearing a bit in a mask. When all seven keys were read, it calls the primary constructor.
 * Otherwise it calls a cached reflective constructor that receives the mask and falls back to the
 * class's declared defaults for the missing keys. The Int, Double, Long and String adapters are
 * created once and shared by fromJson and toJson.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class LedgerTransactionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LedgerTransaction>() {

    /**
     * The index order here drives both the when branches and the mask bits in fromJson; for
     * example, index 4 is transactionId and bit 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ledgerTransactionDetailsId",
        "pendingAmount",
        "transactionAmount",
        "transactionDate",
        "transactionId",
        "transactionType",
        "transactioncategory"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "ledgerTransactionDetailsId")

    /**
     * Shared by pendingAmount and transactionAmount.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "pendingAmount")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "transactionDate")

    /**
     * Shared by transactionId, transactionType and transactionCategory.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "transactionId")

    /**
     * Stays null until the first object with a missing key is read. Volatile publishes the stored
     * constructor to other threads; concurrent first calls only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LedgerTransaction>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"LedgerTransaction"})"

    override fun fromJson(reader: JsonReader): LedgerTransaction {
        // Bits 1 through 0x40 stand for the seven keys in options order, and each bit is cleared
        // once its key has been read.
        var mask0 = -1
        reader.beginObject()
        // These starting values are placeholders. When a key is missing, the constructor that
        // takes the mask replaces the placeholder with the class default.
        var ledgerTransactionDetailsId: Int? = 0
        var pendingAmount: Double? = 0.0
        var transactionAmount: Double? = 0.0
        var transactionDate: Long? = 0
        var transactionId: String? = null
        var transactionType: String? = null
        var transactionCategory: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A missing key falls back to the default, but an explicit null throws, so
                    // "ledgerTransactionDetailsId": null fails the whole read.
                    ledgerTransactionDetailsId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ledgerTransactionDetailsId", "ledgerTransactionDetailsId", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    pendingAmount = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pendingAmount", "pendingAmount", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    transactionAmount = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionAmount", "transactionAmount", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    transactionDate = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionDate", "transactionDate", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    transactionId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionId", "transactionId", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    transactionType = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionType", "transactionType", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    // The first argument names the property and the second the JSON key; for this
                    // field they differ only in letter case.
                    transactionCategory = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionCategory", "transactioncategory", reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all seven low bits leaves 0xffffff80, which means every key was read; any other
        // value means at least one key was missing.
        if (mask0 == 0xffffff80.toInt()) {
            return LedgerTransaction(
                ledgerTransactionDetailsId = ledgerTransactionDetailsId!!,
                pendingAmount = pendingAmount!!,
                transactionAmount = transactionAmount!!,
                transactionDate = transactionDate!!,
                transactionId = transactionId as String,
                transactionType = transactionType as String,
                transactionCategory = transactionCategory as String
            )
        }
        // Example: {"transactionId":"T1"} clears only bit 0x10, so mask0 is 0xffffffef. The
        // constructor keeps "T1" and takes the defaults 0, 0.0, 0.0, 0, "" and "" for the other
        // six. The parameter list is the seven property types followed by the mask Int and the
        // marker.
        val localConstructor: Constructor<LedgerTransaction> = this.constructorRef
            ?: LedgerTransaction::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The order must match the parameter types above; the trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
            ledgerTransactionDetailsId,
            pendingAmount,
            transactionAmount,
            transactionDate,
            transactionId,
            transactionType,
            transactionCategory,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: LedgerTransaction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every field, including those still at their defaults. It keeps the lowercase key
        // transactioncategory so that fromJson reads the output back.
        writer.beginObject()
        writer.name("ledgerTransactionDetailsId")
        this.intAdapter.toJson(writer, value.ledgerTransactionDetailsId)
        writer.name("pendingAmount")
        this.doubleAdapter.toJson(writer, value.pendingAmount)
        writer.name("transactionAmount")
        this.doubleAdapter.toJson(writer, value.transactionAmount)
        writer.name("transactionDate")
        this.longAdapter.toJson(writer, value.transactionDate)
        writer.name("transactionId")
        this.stringAdapter.toJson(writer, value.transactionId)
        writer.name("transactionType")
        this.stringAdapter.toJson(writer, value.transactionType)
        writer.name("transactioncategory")
        this.stringAdapter.toJson(writer, value.transactionCategory)
        writer.endObject()
    }
}
