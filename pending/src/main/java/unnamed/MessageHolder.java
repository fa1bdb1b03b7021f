/*
 * Generic type holding one static value fetched once at class initialization.
 */
package unnamed;

import com.google.android.gms.internal.vision.e0;

public class MessageHolder<MessageType extends CapabilityConfig> {
    private static final e0 emptyRegistry = e0.b();
}
