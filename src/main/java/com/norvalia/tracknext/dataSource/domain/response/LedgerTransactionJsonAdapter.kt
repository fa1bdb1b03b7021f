package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import unnamed.ls2
import unnamed.pi3
import unnamed.qr2
import unnamed.w46
import unnamed.zs2

class LedgerTransactionJsonAdapter(
    moshi: pi3
) : qr2<LedgerTransaction>() {

    /**
     * Each name's index is its branch number below and its mask bit (1 shl index).
     * "transactioncategory" is lowercase to match the key declared on LedgerTransaction.
     */
    private val options: ls2.a = ls2.a.a(
        "ledgerTransactionDetailsId",
        "pendingAmount",
        "transactionAmount",
        "transactionDate",
        "transactionId",
        "transactionType",
        "transactioncategory"
    )

    private val intAdapter: qr2<Int> = moshi.f(Int::class.javaPrimitiveType, emptySet(), "ledgerTransactionDetailsId")

    private val doubleAdapter: qr2<Double> = moshi.f(Double::class.javaPrimitiveType, emptySet(), "pendingAmount")

    private val longAdapter: qr2<Long> = moshi.f(Long::class.javaPrimitiveType, emptySet(), "transactionDate")

    private val stringAdapter: qr2<String> = moshi.f(String::class.java, emptySet(), "transactionId")

    /**
     * Volatile so that a constructor cached by one thread is visible to others. It is looked up
     * only when the fallback path first runs.
     */
    @Volatile
    private var constructorRef: Constructor<LedgerTransaction>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"LedgerTransaction"})"

    override fun b(reader: ls2): LedgerTransaction {
        // Starts with every bit set. Bits run from 0x01 for ledgerTransactionDetailsId to 0x40 for
        // transactionCategory, and each one is cleared when its field is read.
        var mask0 = -1
        reader.c()
        // These are placeholders. For a missing key the bit stays set, and the declared default
        // (0, 0.0 or "") applies instead of these values.
        var ledgerTransactionDetailsId: Int? = 0
        var pendingAmount: Double? = 0.0
        var transactionAmount: Double? = 0.0
        var transactionDate: Long? = 0
        var transactionId: String? = null
        var transactionType: String? = null
        var transactionCategory: String? = null
        while (reader.j()) {
            when (reader.z(this.options)) {
                -1 -> {
                    reader.J()
                    reader.L()
                }
                0 -> {
                    // A JSON null throws here rather than falling back to the default.
                    ledgerTransactionDetailsId = this.intAdapter.b(reader) ?: throw w46.v("ledgerTransactionDetailsId", "ledgerTransactionDetailsId", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    pendingAmount = this.doubleAdapter.b(reader) ?: throw w46.v("pendingAmount", "pendingAmount", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    transactionAmount = this.doubleAdapter.b(reader) ?: throw w46.v("transactionAmount", "transactionAmount", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    transactionDate = this.longAdapter.b(reader) ?: throw w46.v("transactionDate", "transactionDate", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    transactionId = this.stringAdapter.b(reader) ?: throw w46.v("transactionId", "transactionId", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    transactionType = this.stringAdapter.b(reader) ?: throw w46.v("transactionType", "transactionType", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    // The error gets both the property name and the differently cased JSON key.
                    transactionCategory = this.stringAdapter.b(reader) ?: throw w46.v("transactionCategory", "transactioncategory", reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.h()
        // If all seven fields were read, -1 with its low seven bits cleared is 0xffffff80.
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
        // Fallback path, where the Int after the fields receives mask0. For example, if
        // transactionDate is missing, mask0 is 0xffffff88, and bit 0x08 leaves transactionDate at
        // its default of 0.
        val localConstructor: Constructor<LedgerTransaction> = this.constructorRef
            ?: LedgerTransaction::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, w46.c).also { this.constructorRef = it }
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

    override fun j(writer: zs2, value: LedgerTransaction?) {
        if (value == null) {
            // A null value is rejected, not written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.l("ledgerTransactionDetailsId")
        this.intAdapter.j(writer, value.ledgerTransactionDetailsId)
        writer.l("pendingAmount")
        this.doubleAdapter.j(writer, value.pendingAmount)
        writer.l("transactionAmount")
        this.doubleAdapter.j(writer, value.transactionAmount)
        writer.l("transactionDate")
        this.longAdapter.j(writer, value.transactionDate)
        writer.l("transactionId")
        this.stringAdapter.j(writer, value.transactionId)
        writer.l("transactionType")
        this.stringAdapter.j(writer, value.transactionType)
        // The key is spelled in lowercase, the same as in options, so written output reads back.
        writer.l("transactioncategory")
        this.stringAdapter.j(writer, value.transactionCategory)
        writer.i()
    }
}
