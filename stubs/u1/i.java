// Stand-in for a work library's logger merged into the app: its log tags.
package u1;

public final class i {

    public static String g(String tag) {
        return "WM-" + tag;
    }
}
