package json;

/**
 * Parsing failure type. Each constructor passes its message and cause straight to JsonException.
 */
public final class JsonParseFailure extends JsonException {

  /**
   * Construct a new exception with the specified detail message.
   */
  public JsonParseFailure(String message) {
    super(message);
  }

  /**
   * Construct a new exception with the specified detail message and cause.
   */
  public JsonParseFailure(String message, Throwable cause) {
    super(message, cause);
  }

  /**
   * Construct a new exception with the specified cause.
   */
  public JsonParseFailure(Throwable cause) {
    super(cause);
  }
}
