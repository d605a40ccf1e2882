package json;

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
    <T> TypeAdapter<T> create(Gson gson, fa.a_2<T> type);
}
