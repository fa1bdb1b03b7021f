/*
 * Passes an already-decoded Drawable through unchanged, wrapping it as a resource and ignoring the
 * requested size and options.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class DrawableResourceDecoder implements DataResourceDecoder<Drawable, Drawable>
{
    @Override
    public ValueHolder2<Drawable> decode(final Drawable drawable, final int width, final int height, final Options options) {
        return DrawableResource.of(drawable);
    }
    
    @Override
    public boolean handles(final Drawable drawable, final Options options) {
        // Accepts every drawable, so this decoder never declines its input.
        return true;
    }
}
