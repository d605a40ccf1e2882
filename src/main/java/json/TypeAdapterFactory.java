package json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Factory of type adapters.
 *
 */
public interface TypeAdapterFactory {

    /**
     * Create the type adapter for a given Java type.
     *
     * @param gson the Gson instance
     * @param type the Java type
     * @param <T>  the Java type
     * @return the adapter.
     */
    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
