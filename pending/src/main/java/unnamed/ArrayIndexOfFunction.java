/*
 * Runs an indexOf-style search over an ArrayValue. It takes the array, an optional search value
 * and an optional start index, then scans forward using strict equality. It returns the first
 * matching index as a NumberValue, or -1 when nothing matches.
 */
package unnamed;

import java.util.List;

public final class ArrayIndexOfFunction extends Function3
{
    @Override
    public final Value<?> evaluate(final EvaluationContext context, final Value<?>... array) {
        Preconditions3.checkNotNull(array);
        // The call takes one to three arguments, and the first must be the array; a missing search
        // value or start becomes UndefinedValue.
        Preconditions3.checkArgument(array.length > 0 && array.length <= 3);
        Preconditions3.checkArgument(array[0] instanceof ArrayValue);
        final ArrayValue arrayValue = (ArrayValue)array[0];
        Value<?> searchValue;
        if (array.length < 2) {
            searchValue = UndefinedValue.INSTANCE;
        }
        else {
            searchValue = array[1];
        }
        Value<?> startArg;
        if (array.length < 3) {
            startArg = UndefinedValue.INSTANCE;
        }
        else {
            startArg = array[2];
        }
        final List list = (List)arrayValue.getValue();
        final int size = list.size();
        int start = 0;
        if (startArg != UndefinedValue.INSTANCE) {
            // The int cast truncates a fractional start, so 2.7 becomes 2.
            start = (int)ValueConverter.toNumber(startArg);
            if (start < 0) {
                // A negative start counts back from the end, clamped at 0: with size 5, start -2
                // gives 3 and start -9 gives 0.
                start = Math.max(size - Math.abs(start), 0);
            }
        }
        // first matching index at or after start, or -1
        int result = -1;
        // When start is at or past size the loop never runs and the result stays -1.
        int i = start;
        while (i < size) {
            // Positions where hasIndex is false are skipped, so they never match, even when the
            // search value is UndefinedValue.
            if (arrayValue.hasIndex(i) && ValueConverter.strictEquals(searchValue, (Value<?>)list.get(i))) {
                result = i;
                break;
            }
            ++i;
        }
        return new NumberValue((double) result);
    }
}
