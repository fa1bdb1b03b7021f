/*
 * Declares two conversions: transforming TransformValue values and adapting AdaptSource inputs.
 */
package unnamed;

public interface Converter {
   TransformValue transform(TransformValue input);

   AdaptResult adapt(AdaptSource input);
}
