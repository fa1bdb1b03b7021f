/*
 * Searches an array value from a start index back to index 0 for the last element equal to a
 * search value, returning its index as a number, or -1 when none matches.
 */
package unnamed;

import java.util.List;

/**
 * Implementation of lastIndexOf for arrays.
 * 
 */
public final class ArrayLastIndexOfFunction extends Function3 {

  @Override
  public Value<?> call(EvaluationContext ctx, Value<?>... args) {
    ArgumentChecks.checkNotNull(args);
    ArgumentChecks.checkArgument(0 < args.length && args.length <= 3);

    ArgumentChecks.checkArgument(args[0] instanceof ArrayValue);
    ArrayValue arr = (ArrayValue) args[0];
    // With only the array given, the search value is UNDEFINED.
    Value<?> val = (args.length < 2) ? UndefinedValue.UNDEFINED : args[1];
    int start;

    List<?> arrList = arr.getValue();
    start = arrList.size() - 1;
    if (args.length == 3) {
      start = (int) ValueConverter.toNumber(args[2]);
      // A negative start counts back from the end: size 5 and start -2 give 3; if it reaches past
      // the front, start stays negative and the loop never runs.
      if (start < 0) {
        start = arrList.size() - Math.abs(start);
      } else {
        // A start past the end is clamped to the last index.
        start = Math.min(start, arrList.size() - 1);
      }
    }
    
    int index = -1;
    for (int i = start; i >= 0; i--) {
      // skip holes and non-matching elements
      if (!arr.hasElementAt(i) || !ValueConverter.isEqual(val, (Value<?>) arrList.get(i))) {
        continue;
      }
      index = i;
      break;
    }
    return new NumberValue((double) index);
  }
}
