package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import unnamed.ls2
import unnamed.pi3
import unnamed.qr2
import unnamed.w46
import unnamed.zs2

class AttachmentJsonAdapter(moshi: pi3) : qr2<Attachment>() {

    /**
     * Cached after the first lookup. Concurrent first calls may each look it up and store an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Attachment>? = null

    /**
     * Branch numbers in b follow this order. Index 2, attachmentSize, is the one read with the int
     * adapter.
     */
    private val options: ls2.a = ls2.a.a("attachmentBody", "attachmentName", "attachmentSize", "attachmentType")

    private val stringAdapter: qr2<String> = moshi.f(String::class.java, emptySet(), "attachmentBody")

    private val intAdapter: qr2<Int> = moshi.f(Integer.TYPE, emptySet(), "attachmentSize")

    override fun toString() = "GeneratedJsonAdapter(${"Attachment"})"

    override fun b(reader: ls2): Attachment {
        // The null start values never reach the plain constructor, because that path needs every
        // bit cleared and so every variable assigned.
        var attachmentBody: String? = null
        var attachmentName:String? = null
        var attachmentSize:Int? = 0
        var attachmentType:String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.c()
        while (reader.j()) {
            when (reader.z(options)) {
                0 -> {
                    // A null value throws here instead of falling back to the declared default.
                    attachmentBody = this.stringAdapter.b(reader)
                            ?: throw w46.v("attachmentBody", "attachmentBody", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    attachmentName = this.stringAdapter.b(reader)
                            ?: throw w46.v("attachmentName", "attachmentName", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    attachmentSize = this.intAdapter.b(reader)
                            ?: throw w46.v("attachmentSize", "attachmentSize", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    attachmentType = this.stringAdapter.b(reader)
                            ?: throw w46.v("attachmentType", "attachmentType", reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.J()
                    reader.L()
                }
            }
        }
        reader.h()
        // -16 is -1 with the low four bits cleared, meaning every property was read.
        if (mask0 == -16) {
            return Attachment(
                attachmentBody as String,
                attachmentName as String,
                attachmentSize as Int,
                attachmentType as String
            )
        }
        // Some properties are missing: use the synthetic constructor that fills in the defaults
        val localConstructor: Constructor<Attachment> = this.constructorRef
            ?: Attachment::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                w46.c
            ).also { this.constructorRef = it }
        // For example, if only attachmentName was read, mask0 is -3, so body, size and type take
        // their declared defaults.
        return localConstructor.newInstance(attachmentBody, attachmentName, attachmentSize, attachmentType, mask0, null)
    }

    override fun j(writer: zs2, attachment: Attachment?) {
        // A null input throws. Otherwise all four keys are always written.
        if (attachment == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.l("attachmentBody")
        this.stringAdapter.j(writer, attachment.attachmentBody)
        writer.l("attachmentName")
        this.stringAdapter.j(writer, attachment.attachmentName)
        writer.l("attachmentSize")
        this.intAdapter.j(writer, attachment.attachmentSize)
        writer.l("attachmentType")
        this.stringAdapter.j(writer, attachment.attachmentType)
        writer.i()
    }


}
