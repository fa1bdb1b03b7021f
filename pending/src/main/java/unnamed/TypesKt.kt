/*
 * Extension property that gives a reflective Type's raw Class through TypeUtils.getRawType.
 */
package unnamed

import java.lang.reflect.Type

val Type.rawType: Class<*>
    get() = TypeUtils.getRawType(this)
