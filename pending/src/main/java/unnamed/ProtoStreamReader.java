/*
 * Reads a builtins version header from a stream. Only when that version is compatible does it
 * parse a PackageFragmentMessage from the rest, using a registry holding all builtins extensions.
 * It returns the fragment, or null, paired with the version, and closes the stream on both success
 * and failure.
 */
package unnamed;

import java.io.InputStream;

public final class ProtoStreamReader {
    public static final Pair2<PackageFragmentMessage, BuiltinsVersion> readFromStream(InputStream stream) {
        Intrinsics.h(stream, "<this>");

        Pair2 result;
        try {
            BuiltinsVersion version = BuiltinsVersion.Companion.readFrom(stream);
            PackageFragmentMessage fragment = null;
            if (version.isCompatible()) {
                ProtoExtensionRegistry registry = ProtoExtensionRegistry.newInstance();
                BuiltinsExtensions.registerAllExtensions(registry);
                fragment = PackageFragmentMessage.parseFrom(stream, registry);
            }
            result = Tuples.pairOf(fragment, version);
        } catch (Throwable e) {
            try {
                // On failure, the exception is handed to closeFinally as the cause and then
                // rethrown.
                throw e;
            } finally {
                Closeables.closeFinally(stream, e);
            }
        }
        Closeables.closeFinally(stream, null);
        return result;
    }
}
