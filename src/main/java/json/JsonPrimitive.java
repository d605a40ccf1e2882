package json;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

/**
 * A JSON primitive value: a boolean, a number or a string.
 */
public final class JsonPrimitive extends JsonElement {

  /**
   * Holds a Boolean, Number or String. Every constructor rejects null with a NullPointerException.
   */
  public final Serializable value;

  /**
   * Create a primitive with a Json boolean value.
   *
   * @param bool the value to create the primitive with.
   */
  public JsonPrimitive(Boolean bool) {
    value = Objects.requireNonNull(bool);
  }

  /**
   * Create a primitive with a Json number value.
   *
   * @param number the value to create the primitive with.
   */
  public JsonPrimitive(Number number) {
    value = Objects.requireNonNull(number);
  }

  /**
   * Create a primitive with a Json string value.
   *
   * @param string the value to create the primitive with.
   */
  public JsonPrimitive(String string) {
    value = Objects.requireNonNull(string);
  }

  /**
   * True only for BigInteger, Long, Integer, Short or Byte. Float, Double, strings and booleans
   * give false.
   */
  public static boolean isIntegral(JsonPrimitive primitive) {
    Object value = primitive.value;
    if (value instanceof Number) {
      Number number = (Number) value;
      return number instanceof BigInteger
          || number instanceof Long
          || number instanceof Integer
          || number instanceof Short
          || number instanceof Byte;
    }
    return false;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    JsonPrimitive other = (JsonPrimitive) obj;
    if (value == null) {
      return other.value == null;
    }
    // Integral pairs compare by long value, so Integer 5 equals Long 5.
    if (isIntegral(this) && isIntegral(other)) {
      return getAsNumber().longValue() == other.getAsNumber().longValue();
    }
    // Other number pairs compare as doubles, so Float 1.5 equals Double 1.5.
    if (value instanceof Number && other.value instanceof Number) {
      double a = getAsNumber().doubleValue();
      // Two NaN values count as equal.
      double b = other.getAsNumber().doubleValue();
      return a == b || (Double.isNaN(a) && Double.isNaN(b));
    }
    return value.equals(other.value);
  }

  @Override
  public int hashCode() {
    if (value == null) {
      return 31;
    }
    // Integral values fold the long's high and low 32 bits together. For example, 5 hashes to 5.
    if (isIntegral(this)) {
      long value = getAsNumber().longValue();
      return (int) (value ^ (value >>> 32));
    }
    // Non-integral numbers fold the double's bit pattern the same way.
    if (value instanceof Number) {
      long value = Double.doubleToLongBits(getAsNumber().doubleValue());
      return (int) (value ^ (value >>> 32));
    }
    return value.hashCode();
  }

  /**
   * Derives the Boolean value from a JsonPrimitive.
   *
   * @return the value itself if it is a Boolean, else
   *         <code>Boolean.parseBoolean(getAsString())</code>.
   */
  public boolean getAsBoolean() {
    if (value instanceof Boolean) {
      return ((Boolean) value).booleanValue();
    }
    // A string is true only if it equals "true", ignoring case. So Number 1 gives false.
    return Boolean.parseBoolean(getAsString());
  }

  /**
   * Returns the Number for this <code>JsonPrimitive.</code>
   *
   * @return Number from a JsonPrimitive. If the value is a string then a Number wrapping that
   *         string is returned. Else if it is a <code>Number</code> type, it is returned as it is.
   */
  public Number getAsNumber() {
    if (value instanceof Number) {
      return (Number) value;
    }
    if (value instanceof String) {
      return new com.google.gson.internal.LazilyParsedNumber((String) value);
    }
    // Boolean values end up here.
    throw new UnsupportedOperationException("Primitive is neither a number nor a string");
  }

  /**
   * Returns the String equivalent of a non-null <code>JsonPrimitive.</code>
   *
   * @return the String representation of the <code>JsonPrimitive.</code> If the value is a
   *         <code>Number</code> type, <code>toString()</code> method is called on the same. Else if
   *         the value is of type Boolean, then <code>toString</code> method is called on the
   *         corresponding Boolean object.
   */
  public String getAsString() {
    if (value instanceof String) {
      return (String) value;
    }
    if (value instanceof Number) {
      return getAsNumber().toString();
    }
    if (value instanceof Boolean) {
      return ((Boolean) value).toString();
    }
    throw new AssertionError("Unexpected value type: " + this.value.getClass());
  }
}
