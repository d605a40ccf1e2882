// Stand-in for the string protection's transform: returns its input unchanged.
package codec;

public final class Codec {

    public static String transform(String value) {
        return value;
    }
}
