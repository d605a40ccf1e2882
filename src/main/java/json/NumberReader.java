package json;

/**
 * Custom behaviour for reading numbers.
 */
public interface NumberReader {

  /**
   * Reads a number from the given reader.
   */
  Number read(com.google.gson.stream.JsonReader in);
}
