/*
 * Finds separators one character at a time. separatorStart scans forward from a position for the
 * first char that the matcher's separatorMatcher accepts, and separatorEnd treats each separator
 * as exactly one char, so a separator found at 4 ends at 5.
 */
package unnamed;

public final class CharSplittingIterator extends SeparatorIterator {
    public final CharMatcherStrategy matcher;

    public CharSplittingIterator(CharMatcherStrategy matcher, Splitter splitter, CharSequence sequence) {
        super(splitter, sequence);
        this.matcher = matcher;
    }

    @Override // unnamed.SeparatorIterator
    public final int separatorStart(int start) {
        Base separatorMatcher = this.matcher.separatorMatcher;
        CharSequence charSequence = this.input;
        int length = charSequence.length();
        IndexChecks.checkPositionIndex(start, length, "index");
        while (start < length) {
            if (!separatorMatcher.matches(charSequence.charAt(start))) {
                start++;
            } else {
                return start;
            }
        }
        // Reached when no separator remains, including when start already equals the length and
        // the loop never runs.
        return -1;
    }

    @Override // unnamed.SeparatorIterator
    public final int separatorEnd(int separatorPosition) {
        return separatorPosition + 1;
    }
}
