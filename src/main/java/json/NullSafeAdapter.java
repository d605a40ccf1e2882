package json;

import ga.a_2;
import ga.b_2;
import java.io.IOException;

/**
 * Null-safe adapter.
 *
 */
public final class NullSafeAdapter extends TypeAdapter<Object> {

    public final TypeAdapter delegate;

    /**
     * On write, the delegate never receives null. On read, token 9 never reaches it.
     */
    public NullSafeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    /**
     * Read the next JSON value and convert it to a Java object.
     */
    @Override
    public Object read(a_2 in) {
        // Token 9 is skipped and read as null instead of being delegated.
        if (in.d0() == 9) {
            in.Z();
            return null;
        }
        return delegate.read(in);
    }

    /**
     * Write Java object into to the writer as JSON.
     */
    @Override
    public void write(b_2 out, Object value) throws IOException {
        // Null is written through the writer's D() without involving the delegate.
        if (value == null) {
            out.D();
        } else {
            delegate.write(out, value);
        }
    }
}
