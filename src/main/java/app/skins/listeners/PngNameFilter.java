/*
 * Keeps only names ending in lowercase .png, whatever directory they are in; a name like skin.PNG
 * does not pass.
 */
package app.skins.listeners;

import java.io.File;
import java.io.FilenameFilter;

public final class PngNameFilter implements FilenameFilter {

    public static final PngNameFilter INSTANCE = new PngNameFilter();

    @Override
    public boolean accept(File dir, String name) {
        return (
                name.endsWith(
                        ".png"
                )
        );
    }
}
