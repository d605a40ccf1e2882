// Stand-in for a library's reader helpers merged into the app.
package w8;

import android.util.JsonReader;

import java.io.IOException;

public final class c_2 {

    public interface a_2 {
        Object a(Object value);
    }

    /** Reads the next value as text. */
    public static Object a(JsonReader reader) throws IOException {
        return reader.nextString();
    }
}
