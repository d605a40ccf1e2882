package json;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Null-safe adapter.
 *
 */
public final class NullSafeAdapter extends TypeAdapter<Object> {

    public final TypeAdapter delegate;

    /**
     * On write, the delegate never receives null. On read, a JSON null never reaches it.
     */
    public NullSafeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    /**
     * Read the next JSON value and convert it to a Java object.
     */
    @Override
    public Object read(JsonReader in) throws IOException {
        // A JSON null is consumed and read as null instead of being delegated.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return delegate.read(in);
    }

    /**
     * Write Java object into to the writer as JSON.
     */
    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // Null is written through the writer's nullValue() without involving the delegate.
        if (value == null) {
            out.nullValue();
        } else {
            delegate.write(out, value);
        }
    }
}
