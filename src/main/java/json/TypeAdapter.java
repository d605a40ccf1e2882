package json;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Type adapter for Java objects.
 *
 * @param <T> the Java type
 */
public abstract class TypeAdapter<T> {

    /**
     * Read the next JSON value and convert it to a Java object.
     *
     * @param in the reader
     * @return the converted Java object. May be null.
     */
    public abstract T read(JsonReader in) throws IOException;

    /**
     * Write Java object into to the writer as JSON.
     *
     * @param out the writer
     * @param value the Java object to write. May be null.
     */
    public abstract void write(JsonWriter out, T value) throws IOException;
}
