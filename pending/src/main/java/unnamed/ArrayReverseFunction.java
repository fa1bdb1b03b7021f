/*
 * Reverses the list held by a single ArrayValue argument in place, and returns that same argument
 * object rather than a new value.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ArrayReverseFunction extends Function3 {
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
      Collections.reverse((List)((ArrayValue)args[0]).getValue());
      // For [1, 2, 3] the caller gets back the argument it passed, now holding [3, 2, 1].
      return args[0];
   }
}
