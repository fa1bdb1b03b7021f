/*
 * Creates Handlers on a Looper, optionally asynchronous so their messages are not held back by
 * sync barriers, and builds the main-looper dispatcher from such an async handler.
 */
@file:JvmName("MainThreadHandler2")

package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

@Volatile
private var choreographer: Choreographer? = null

@JvmField
val mainDispatcher: HandlerDispatcher? = runCatching {
    // runCatching turns any failure while building the handler or context into a null dispatcher
    // rather than an exception during class initialization.
    HandlerContext(Looper.getMainLooper().createHandler(async = true))
}.getOrNull()

private const val MAX_DELAY = Long.MAX_VALUE / 2

fun Looper.createHandler(async: Boolean): Handler {
    if (!async) {
        return Handler(this)
    }

    // Handler.createAsync exists from API 28; older versions use the hidden async constructor via reflection.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType,
            )
        } catch (e: NoSuchMethodException) {
            // Without the hidden three-argument constructor this falls back to a plain synchronous
            // handler.
            return Handler(this)
        }

        return constructor.newInstance(this, null, true)
    } else {
        val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        // createAsync is static, so it is invoked with a null receiver.
        return method.invoke(null, this) as Handler
    }
}
