package json;

/**
 * Supplies an int value.
 */
public interface IntProvider {
  /**
   * Returns the int value of this {@link IntProvider}.
   */
  int getValue();
}
