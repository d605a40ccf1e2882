// Stand-in for the string protection's settings store: a JVM system property of the key, else
// the key in settings.properties on the class path (stubs/), else the default.
package db;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class Settings {

    public static String read(String key, String def) {
        String value = System.getProperty(key);
        if (value != null) {
            return value;
        }
        Properties properties = new Properties();
        try (InputStream in = Settings.class.getClassLoader().getResourceAsStream("settings.properties")) {
            if (in != null) {
                properties.load(in);
            }
        } catch (IOException e) {
            return def;
        }
        return properties.getProperty(key, def);
    }
}
