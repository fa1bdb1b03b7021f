package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import unnamed.ls2
import unnamed.pi3
import unnamed.qr2
import unnamed.w46
import unnamed.zs2

public class BaseDynamicStructureResponseJsonAdapter(moshi: pi3) :
    qr2<BaseDynamicStructureResponse>() {
  /**
   * Index n here selects when branch n. For the first four keys it also clears mask bit n.
   */
  private val options: ls2.a = ls2.a.a("error", "hasError", "message",
      "moreResultsExists", "status")

  private val booleanAdapter: qr2<Boolean> = moshi.f(Boolean::class.javaPrimitiveType,
      emptySet(), "error")

  private val stringAdapter: qr2<String> = moshi.f(String::class.java, emptySet(),
      "message")

  private val intAdapter: qr2<Int> = moshi.f(Int::class.javaPrimitiveType, emptySet(),
      "status")

  /**
   * Cached after the first lookup of the defaults constructor, whose parameters are the five
   * fields, the Int mask, then a w46.c marker.
   */
  @Volatile
  private var constructorRef: Constructor<BaseDynamicStructureResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "BaseDynamicStructureResponse" + ")"

  public override fun b(reader: ls2): BaseDynamicStructureResponse {
    var error: Boolean? = false
    var hasError: Boolean? = false
    var message: String? = null
    var moreResultsExists: Boolean? = false
    // status starts null so its absence can be detected, since it has no default to fall back on.
    var status: Int? = null
    var mask0 = -1
    reader.c()
    while (reader.j()) {
      when (reader.z(options)) {
        0 -> {
          error = booleanAdapter.b(reader) ?: throw w46.v("error", "error",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hasError = booleanAdapter.b(reader) ?: throw w46.v("hasError", "hasError",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          message =
              stringAdapter.b(reader) ?: throw w46.v("message", "message", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          moreResultsExists =
              booleanAdapter.b(reader) ?: throw w46.v("moreResultsExists",
              "moreResultsExists", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        // status clears no mask bit because it has no default. It is checked separately on both
        // construction paths.
        4 -> status = intAdapter.b(reader) ?: throw w46.v("status", "status",
            reader)
        -1 -> {
          reader.J()
          reader.L()
        }
      }
    }
    reader.h()
    // 0xfffffff0 means all four defaulted fields were read. With only message present, mask0 is
    // 0xfffffffb and the reflective path fills the other three from their defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BaseDynamicStructureResponse(
          error as Boolean,
          hasError as Boolean,
          message as String,
          moreResultsExists as Boolean,
          status ?: throw w46.n("status", "status", reader))
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<BaseDynamicStructureResponse> =
          this.constructorRef ?: BaseDynamicStructureResponse::class.java.getDeclaredConstructor(
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::
              class.javaPrimitiveType, w46.c).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          error,
          hasError,
          message,
          moreResultsExists,
          status ?: throw w46.n("status", "status", reader),
          mask0,
          null)
    }
  }

  /**
   * Every field is written, including ones still equal to their defaults.
   */
  public override fun j(writer: zs2, value: BaseDynamicStructureResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.l("error")
    booleanAdapter.j(writer, value.error)
    writer.l("hasError")
    booleanAdapter.j(writer, value.hasError)
    writer.l("message")
    stringAdapter.j(writer, value.message)
    writer.l("moreResultsExists")
    booleanAdapter.j(writer, value.moreResultsExists)
    writer.l("status")
    intAdapter.j(writer, value.status)
    writer.i()
  }
}
