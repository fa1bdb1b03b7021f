package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import unnamed.ls2
import unnamed.pi3
import unnamed.qr2
import unnamed.w46
import unnamed.zs2

class AmountGraphDataJsonAdapter(moshi: pi3) : qr2<AmountGraphData>() {

    @Volatile
    private var constructorRef: Constructor<AmountGraphData>? = null

    /**
     * Each name's position here is its branch number in the when below, so the two must be
     * reordered together.
     */
    private val options: ls2.a = ls2.a.a("CASHCOLLECTED", "CASHINHAND", "CASHSUBMITTED")

    private val doubleAdapter: qr2<Double> = moshi.f(Double::class.java, emptySet(), "cASHCOLLECTED")

    override fun toString() = "GeneratedJsonAdapter(${"AmountGraphData"})"

    override fun b(reader: ls2): AmountGraphData {
        // These start values reach only the synthetic constructor, and only with their mask bit
        // still set, so the declared defaults replace them.
        var cASHCOLLECTED: Double? = 0.0
        var cASHINHAND: Double? = 0.0
        var cASHSUBMITTED: Double? = 0.0
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.c()
        while (reader.j()) {
            when (reader.z(options)) {
                0 -> {
                    cASHCOLLECTED = this.doubleAdapter.b(reader)
                            ?: throw w46.v(
                                "cASHCOLLECTED", "CASHCOLLECTED", reader
                            )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    cASHINHAND = this.doubleAdapter.b(reader)
                            ?: throw w46.v("cASHINHAND", "CASHINHAND", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    cASHSUBMITTED = this.doubleAdapter.b(reader)
                            ?: throw w46.v("cASHSUBMITTED", "CASHSUBMITTED", reader)
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    reader.J()
                    reader.L()
                }
            }
        }
        reader.h()
        // -8 is -1 with bits 0, 1 and 2 cleared, meaning all three fields were read.
        if (mask0 == -8) {
            return AmountGraphData(cASHCOLLECTED as Double, cASHINHAND as Double, cASHSUBMITTED as Double)
        }
        // Some properties are missing: use the synthetic constructor that fills in the defaults
        val localConstructor: Constructor<AmountGraphData> = this.constructorRef
            ?: AmountGraphData::class.java.getDeclaredConstructor(
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                w46.c
            ).also { this.constructorRef = it }
        // The mask marks which arguments the defaults replace. For example, if only CASHINHAND was
        // read, mask0 is -3 and the other two take their defaults.
        return localConstructor.newInstance(cASHCOLLECTED, cASHINHAND, cASHSUBMITTED, mask0, null)
    }

    override fun j(writer: zs2, data: AmountGraphData?) {
        // Writing always emits all three keys, spelled as in options, so the output reads back
        // through b.
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.l("CASHCOLLECTED")
        this.doubleAdapter.j(writer, data.CASHCOLLECTED)
        writer.l("CASHINHAND")
        this.doubleAdapter.j(writer, data.CASHINHAND)
        writer.l("CASHSUBMITTED")
        this.doubleAdapter.j(writer, data.CASHSUBMITTED)
        writer.i()
    }


}
