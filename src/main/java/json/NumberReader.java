package json;

/**
 * Custom behaviour for reading numbers.
 */
public interface NumberReader {

  /**
   * Reads a number from the given reader.
   */
  Number read(ga.a_2 in);
}
