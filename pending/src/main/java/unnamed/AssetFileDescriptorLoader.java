/*
 * Opens a read-only AssetFileDescriptor for a Uri through a ContentResolver as the data type of a
 * LocalUriFetcher. close releases it by closing the descriptor.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A loader for {@link AssetFileDescriptor}s for {@link Uri}s opened through a {@link ContentResolver}.
 */
public final class AssetFileDescriptorLoader extends LocalUriFetcher<AssetFileDescriptor> {

    @Override
    public AssetFileDescriptor openData(Uri uriEntity, ContentResolver contentResolverRef) throws FileNotFoundException {
        AssetFileDescriptor fd = contentResolverRef.openAssetFileDescriptor(uriEntity, "r");
        // openAssetFileDescriptor may return null. That case becomes a FileNotFoundException
        // naming the Uri, so callers get either a descriptor or the same exception type as for a
        // missing file.
        if (fd == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uriEntity);
        }
        return fd;
    }


    @Override
    public Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }

    @Override
    public void close(AssetFileDescriptor data) throws IOException {
        data.close();
    }

    public AssetFileDescriptorLoader(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }
}
