/*
 * Implements filter for the evaluator: it calls the given callable with each element, its index
 * and the array, and collects elements whose result converts to true into a new ArrayValue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FilterFunction extends Function3 {

    @Override
    public final Value<?> call(EvaluationContext ctx, Value<?>... args) {
        Preconditions3.checkNotNull(args);
        // Exactly two arguments are accepted, an ArrayValue then an ArrayValue2; anything else
        // fails checkArgument.
        Preconditions3.checkArgument(args.length == 2);
        Preconditions3.checkArgument((args[0] instanceof ArrayValue));
        boolean isFunction;
        if (args[1] instanceof ArrayValue2) {
            isFunction = true;
        } else {
            isFunction = false;
        }

        Preconditions3.checkArgument(isFunction);
        ArrayValue arrayValue = (ArrayValue)args[0];
        Value functionValue = (ArrayValue2)args[1];
        List elements = (List) arrayValue.value();
        int len = elements.size();
        List result = new ArrayList();

        // The loop stops at the smaller of the starting size and the current list size, so it ends
        // early if the list shrinks and never visits added elements.
        for (int i = 0; i < len && i < ((List) arrayValue.value()).size(); i++) {
            // Indices without an entry are skipped, and the callable is not invoked for them.
            if ((arrayValue).hasIndex(i)) {
                Function function = (Function) functionValue.value();
                boolean condition = ValueConverter.toBoolean(function.invoke(ctx, (Value) elements.get(i), new NumberValue((double) i), arrayValue));
                if (condition) {
                    result.add(elements.get(i));
                }
            }
        }

        return new ArrayValue(result);
    }
}
