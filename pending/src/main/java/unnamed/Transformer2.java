package unnamed;

/**
 * Transforms a {@link Visitable} into another.
 */
public interface Transformer2 {

  /**
   * @param clazz - node to be transformed.
   * @return - The transformed node.
   */
  Visitable apply(Visitable clazz);
}
