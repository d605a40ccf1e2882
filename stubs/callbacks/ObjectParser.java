// Stand-in for a library's JSON reading callback merged into the app, and its reader helper.
package callbacks;

import android.util.JsonReader;

import java.io.IOException;

public interface ObjectParser {

    Object parse(JsonReader reader) throws IOException;

    /** Reads the next value as text. */
    static Object readString(JsonReader reader) throws IOException {
        return reader.nextString();
    }
}
