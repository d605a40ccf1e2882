// Stand-in for a library's one-argument callback merged into the app.
package callbacks;

public interface Function {

    Object apply(Object value);
}
