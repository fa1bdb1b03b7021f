/*
 * Matches text against a pattern string from a PatternSource, gets the Pattern from a
 * PatternCache, and turns down an empty pattern string outright.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexMatcher implements TextMatcher {
    private final PatternCache regexCache;

    private RegexMatcher() {
        this.regexCache = new PatternCache(100);
    }

    public static TextMatcher create() {
        return new RegexMatcher();
    }

    @Override
    public boolean matches(final CharSequence s, final PatternSource patternSource, final boolean b) {
        final String pattern = patternSource.getPattern();
        return pattern.length() != 0 && matchesPattern(s, this.regexCache.getPattern(pattern), b);
    }

    // A prefix match counts only when b is set; a full match always counts.
    public static boolean matchesPattern(final CharSequence input, final Pattern pattern, final boolean b) {
        final Matcher matcher = pattern.matcher(input);
        // lookingAt anchors only at the start: pattern ab on input abc passes here, then matches()
        // fails, so the result is b.
        if (!matcher.lookingAt()) {
            return false;
        }
        return matcher.matches() || b;
    }
}
