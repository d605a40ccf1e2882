// Stand-in for a library's JSON reading callback merged into the app.
package u4;

import android.util.JsonReader;

import java.io.IOException;

public final class y {

    public interface a_2 {
        Object b(JsonReader reader) throws IOException;
    }
}
