/*
 * Performs a property assignment target[index] = value for an expression evaluator and returns the
 * assigned value on every path that passes the checks. It validates the arguments and converts the
 * index to a string key. The target's type then picks the destination: a function value's own
 * table, the length or an indexed element of an object value, or a plain put on the target.
 */
package unnamed;

public final class SetPropertyFunction extends BaseFunction {
   @Override
   public final ExprValue<?> setMember(EvalContext cx, ExprValue<?>... arguments) {
      Checks.checkArgument(true);
      // Takes exactly three arguments: target, index and value. An undefined or null target, or
      // any invalid operand, fails a check before anything is written.
      Checks.checkArgument(arguments.length == 3);
      ExprValue<?> target = arguments[0];
      ExprValue<?> index = arguments[1];
      ExprValue<?> value = arguments[2];
      Checks.checkArgument(target != UndefinedValue.UNDEFINED);
      Checks.checkArgument(target != UndefinedValue.NULL);
      Checks.checkArgument(!ValueUtils.isInvalidOperand(target));
      Checks.checkArgument(!ValueUtils.isInvalidOperand(index));
      Checks.checkArgument(!ValueUtils.isInvalidOperand(value));
      // For targets that ignore assignment, nothing is stored, but the caller still gets the value
      // back.
      if (ValueUtils.ignoresAssignment(target)) {
         return value;
      } else {
         String key = ValueConverter.toStringValue(index);
         if (target instanceof FunctionValue) {
            FunctionValue functionVar = (FunctionValue)target;
            // Read-only function values drop the write without an error.
            if (!functionVar.isReadOnly()) {
               functionVar.put(key, value);
            }

            return value;
         } else if (target instanceof ObjectExprValue) {
            ObjectExprValue o = (ObjectExprValue)target;
            double d;
            // Setting length needs a finite whole number. For example, 3.0 sets length 3, 2.5
            // fails the check, and NaN fails because it never equals its floor.
            if ("length".equals(key)) {

                  d = ValueConverter.toNumber(value);
                  Checks.checkArgument(!Double.isInfinite(d) && d == Math.floor(d));
                  o.setLength((int)d);
                  return value;
            }

            double num = ValueConverter.toNumber(index);
            if (!Double.isInfinite(num) && num >= 0.0D) {
               // The key must be the canonical form of the integer. For example, index 2.0 gives
               // key "2" and i = 2, so element 2 is set. Key "02" also gives i = 2, but "2"
               // differs from "02", so it falls through to put. Numbers past the int range clamp
               // on the cast and also fail the match.
               int i = (int)num;
               // Only keys that are canonical non-negative integers address an element.
               if (key.equals(Integer.toString(i))) {
                  o.setElement(i, value);
                  return value;
               }
            }
         }
         // Reached for other target types and for object keys that are not element indexes, such
         // as "-1", "1.5" or "name".
         target.put(key, value);
         return value;
      }
   }
}
