/*
 * An action whose wait time is always -1, after reading the callback's value.
 */
package unnamed

public class DelayedAction(
    val callback: Callback,
    val name: String, val enabled: Boolean,
    label: String?, flag: Boolean
) :
    BaseAction(label, flag) {
    override fun getWaitTime(): Long {
        callback.value
        return -1
    }

}
