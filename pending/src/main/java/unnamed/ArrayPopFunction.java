/*
 * Implements an array pop for the evaluator. It checks for exactly one argument that is an
 * ArrayValue, then removes and returns the last element of the list that getValue returns.
 */
package unnamed;

import java.util.List;

public final class ArrayPopFunction extends Function3 {
   @Override
   public final Value<?> evaluate(EvaluationContext context, Value<?>... args) {
      Preconditions3.checkNotNull(args);
      boolean singleArgument;
      if(args.length == 1) {
         singleArgument = true;
      } else {
         singleArgument = false;
      }

      Preconditions3.checkArgument(singleArgument);
      boolean isArray;
      if(args[0] instanceof ArrayValue) {
         isArray = true;
      } else {
         isArray = false;
      }

      Preconditions3.checkArgument(isArray);
      List list = (List)((ArrayValue)args[0]).getValue();
      Value defaultValue = UndefinedValue.INSTANCE;
      // For [1, 2, 3] this returns 3 and leaves [1, 2]. An empty list is left as it is and yields
      // UndefinedValue.INSTANCE.
      return !list.isEmpty()?(Value)list.remove(list.size() - 1):defaultValue;
   }
}
