/*
 * Regex-driven separator iterator: following searches from i and returns the next match start, or
 * -1 if none remains, and current returns the last match's end, ignoring i; both cast source to
 * RegexTextMatcher.
 */
package unnamed;

public final class RegexBreakIterator extends SeparatorIterator {
    public final TextMatcher source;

    public RegexBreakIterator(SplitStrategy immutableMap, Splitter4 stringSplitter, CharSequence charSequence, TextMatcher matcher) {
        super(stringSplitter, charSequence);
        this.source = matcher;
    }

    @Override
    public final int current(int i) {
        return ((RegexTextMatcher) this.source).matcher.end();
    }

    @Override
    public final int following(int i) {
        return ((RegexTextMatcher) this.source).matcher.find(i) ? ((RegexTextMatcher) this.source).matcher.start() : -1;
    }

}
