package json;

/**
 * Supplies a {@link JsonElement}.
 */
public interface ElementSource<T> {
  /**
   * Returns the supplied element. T appears in no signature.
   */
  JsonElement getElement();
}
