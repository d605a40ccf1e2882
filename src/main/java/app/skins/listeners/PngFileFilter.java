/*
 * Accepts a file name only when it ends in .png. The match is case-sensitive, so photo.PNG is
 * rejected, and the directory is ignored.
 */
package app.skins.listeners;

import java.io.File;
import java.io.FilenameFilter;

public final class PngFileFilter implements FilenameFilter {

    public static final PngFileFilter INSTANCE = new PngFileFilter();

    @Override
    public boolean accept(File dir, String name) {
        return (
                name.endsWith(
                        ".png"
                )
        );
    }
}
