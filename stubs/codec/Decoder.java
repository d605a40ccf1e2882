// Stand-in for the string protection's decoder: it decodes nothing. Every hidden address of the
// app is given as this machine's stand-in server, the setting "skins.server".
package codec;

import db.Settings;

public final class Decoder {

    public static String decode(String... tokens) {
        return Settings.read("skins.server", "");
    }
}
