/*
 * Folds a list right to left through a function value and skips absent slots. With two arguments,
 * the last present element seeds the result. With three, the third argument does.
 */
package unnamed;

import java.util.List;

public final class ListFoldRightFunction extends Function3
{
	@Override
	public final Value<?> evaluate(final EvaluationContext context, final Value<?>... actualArguments)
	{
		Preconditions3.checkNotNull(actualArguments);
		Preconditions3.checkArgument(actualArguments.length == 2 || actualArguments.length == 3);
		Preconditions3.checkArgument(actualArguments[0] instanceof ArrayValue);
		Preconditions3.checkArgument(actualArguments[1] instanceof ArrayValue2);

		final ArrayValue list = (ArrayValue) actualArguments[0];
		final ArrayValue2 functionValue = (ArrayValue2) actualArguments[1];

		final List<Value<?>> values = list.getValue();
		final int size = values.size();

		Value<?> result;
		int i;

		// For example, with slots [a, absent, c], c seeds the result, index 1 is skipped, and f(c,
		// a, 0, list) is returned.
		if(actualArguments.length != 3)
		{
			Preconditions3.checkState(size > 0);

			int last = size - 1;
			result = list.get(last);
			i = size - 2;

			// Seed the result with the last element that is present
			while(last >= 0)
			{
				if(list.has(last))
				{
					result = list.get(last);
					i = last - 1;
					break;
				}

				--last;
			}

			// Fails when no slot is present, because nothing can seed the result.
			Preconditions3.checkState(last >= 0);
		}
		else
		{
			i = size - 1;
			result = actualArguments[2];
		}

		while(i >= 0)
		{
			if(list.has(i))
			{
				// Each call gets the running result, the element, its index as a NumberValue and
				// the whole list.
				result = ((Function) functionValue.getValue()).apply(context, result, values.get(i), new NumberValue((double) i), list);
			}

			--i;
		}

		return result;
	}
}
