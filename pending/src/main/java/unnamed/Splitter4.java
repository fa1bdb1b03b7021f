package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Extracts non-overlapping substrings from an input string by recognizing appearances of a
 * separator.
 */

public final class Splitter4 {

  private final SplitterStrategy strategy;
  private final EmptyHolder config;

  public Splitter4(SplitterStrategy strategy) {
    // Every splitter gets NoneMatcher.INSTANCE as its config, whatever strategy it has.
    EmptyHolder trimmer = NoneMatcher.INSTANCE;
    this.strategy = strategy;
    this.config = trimmer;
  }

  /**
   * Returns a splitter that splits on the given single character.
   */
  public static Splitter4 onChar(char separator) {
    SingleCharMatcher separatorMatcher = new SingleCharMatcher(separator);
    return new Splitter4(new Splitter3(separatorMatcher));
  }

  /**
   * Returns a splitter that splits on the given pattern.
   *
   * @throws IllegalArgumentException if the pattern matches the empty string
   */
  public static Splitter4 onPattern(String separatorPattern) {
    Splitter2 splitter = Patterns.compile(separatorPattern);

    // Matching the compiled pattern against "" rejects a separator that can match zero characters.
    RegexMatcher emptyMatcher = (RegexMatcher) splitter.match("");
    if (emptyMatcher.matcher.matches()) {
      throw new IllegalArgumentException(
              Formats.lenientFormat("The pattern may not match the empty string: %s", splitter));
    }

    return new Splitter4(new PatternStrategy(splitter));
  }

  /**
   * Splits {@code sequence} into string components and returns them as an unmodifiable list.
   */
  public final List<String> splitToList(CharSequence sequence) {
    // Throws NullPointerException on a null sequence before any splitting.
    sequence.getClass();

    // The strategy receives this splitter so it can read its config.
    Iterator<String> iterator = strategy.iterate(this, sequence);
    List<String> result = new ArrayList<>();
    while (iterator.hasNext()) {
      result.add(iterator.next());
    }
    // Callers get a read-only view, so add or remove throws UnsupportedOperationException.
    return Collections.unmodifiableList(result);
  }

  /**
   * Static access to a splitter's config for code that holds only the splitter.
   */
  public static EmptyHolder getConfig(Splitter4 splitter) {
    return splitter.config;
  }
}
