/*
 * Exposes, on demand, the pieces TextSplitter cuts from a character sequence. Each call to
 * iterator starts a new split, and toString shows the pieces as a bracketed list separated by
 * commas.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;

public final class SplitterIterable implements Iterable {
    public final TextSplitter splitter;
    public final CharSequence sequence;

    public SplitterIterable(TextSplitter splitter, CharSequence charSequence) {
        this.splitter = splitter;
        this.sequence = charSequence;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        Iterator it = iterator();
        try {
            if (it.hasNext()) {
                // Separators go only between formatted pieces, so two pieces give "[x, y]" and no
                // pieces give "[]".
                sb.append(ElementFormatter.format(it.next(), ", "));
                while (it.hasNext()) {
                    sb.append((CharSequence) ", ");
                    sb.append(ElementFormatter.format(it.next(), ", "));
                }
            }
            sb.append(']');
            return sb.toString();
        } catch (IOException e) {
            // Only format can throw the checked IOException here, so it is rethrown unchecked as
            // an AssertionError.
            throw new AssertionError(e);
        }
    }

    @Override
    public final Iterator iterator() {
        return TextSplitter.splittingIterator(this.splitter, this.sequence);
    }
}
