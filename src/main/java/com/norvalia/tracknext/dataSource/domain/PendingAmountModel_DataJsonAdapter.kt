package com.norvalia.tracknext.dataSource.domain

import java.lang.reflect.Constructor
import unnamed.ls2
import unnamed.pi3
import unnamed.qr2
import unnamed.w46
import unnamed.zs2

class PendingAmountModel_DataJsonAdapter(moshi: pi3) : qr2<PendingAmountModel.Data>() {
    /**
     * Names are matched by position: "isPending" is case 0 and bit 0 of mask0, "pendingAmount" is
     * case 1 and bit 1. Reordering them means changing both.
     */
    private val options: ls2.a = ls2.a.a("isPending", "pendingAmount")

    private val booleanAdapter: qr2<Boolean> = moshi.f(Boolean::class.javaPrimitiveType, emptySet(),
            "isPending")

    private val doubleAdapter: qr2<Double> = moshi.f(Double::class.javaPrimitiveType, emptySet(),
            "pendingAmount")

    @Volatile
    private var constructorRef: Constructor<PendingAmountModel.Data>? = null

    override fun b(reader: ls2): PendingAmountModel.Data {
        // These starting values are placeholders. A property whose key never appears keeps its
        // mask bit set and gets its declared default instead.
        var isPending: Boolean? = false
        var pendingAmount: Double? = 0.0
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.c()
        while (reader.j()) {
            when (reader.z(options)) {
                -1 -> {
                    reader.J()
                    reader.L()
                }
                0 -> {
                    isPending = booleanAdapter.b(reader)
                    if (isPending == null) {
                        throw w46.v("isPending", "isPending", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    pendingAmount = doubleAdapter.b(reader)
                    if (pendingAmount == null) {
                        throw w46.v("pendingAmount", "pendingAmount", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.h()
        // 0xfffffffc is -4, meaning bits 0 and 1 are both clear. If only isPending was read, mask0
        // is -2, and the set bit 1 makes pendingAmount default.
        if (mask0 == 0xfffffffc.toInt()) {
            // Every property was read, so the primary constructor can be used.
            return PendingAmountModel.Data(isPending!!, pendingAmount!!)
        }
        // Otherwise let the synthetic defaults constructor fill in the missing properties.
        val localConstructor = constructorRef ?:
                PendingAmountModel.Data::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, w46.c).also { this.constructorRef = it }
        return localConstructor.newInstance(isPending, pendingAmount, mask0, null)
    }

    override fun j(writer: zs2, value: PendingAmountModel.Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.l("isPending")
        booleanAdapter.j(writer, value.isPending)
        writer.l("pendingAmount")
        doubleAdapter.j(writer, value.pendingAmount)
        writer.i()
    }

    /**
     * Capacity 45 is the exact result length: 21 + 23 + 1.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PendingAmountModel.Data").append(')')
    }
}
