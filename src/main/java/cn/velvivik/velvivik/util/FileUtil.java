/*
 * Collects image files ending in .jpg, .jpeg or .png from the public Pictures, Downloads and DCIM
 * directories, and from Documents on KitKat and later. getAllMediaFiles seeds one list, and
 * parseDir and parseFileList recurse into it depth-first, so files appear in directory-listing
 * order.
 */
package cn.velvivik.velvivik.util;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FileUtil {

    private static final String EXTENSION_JPG = ".jpg";
    private static final String EXTENSION_JPEG = ".jpeg";
    private static final String EXTENSION_PNG = ".png";

    /**
     * Directories whose names start with "." are not entered. Hidden files with a matching
     * extension are still added.
     */
    private void parseFileList(final File file[], List<File> mediaList) {

        for (File f : file) {

            if (f.isDirectory()) {
                if (!f.getName().toLowerCase(Locale.getDefault()).startsWith(".")) {
                    parseDir(f, mediaList);
                }
            } else {

                // Lower-casing makes the match case-insensitive, so "IMG_1.JPG" is accepted.
                final String name = f.getName().toLowerCase(Locale.getDefault());

                if (name.endsWith(EXTENSION_JPG) ||
                        name.endsWith(EXTENSION_JPEG) ||
                        name.endsWith(EXTENSION_PNG)) {

                    mediaList.add(f);
                }
            }
        }
    }

    private void parseDir(final File dir, final List<File> mediaList) {

        // listFiles returns null for a missing, non-directory or unreadable path, and such paths
        // are skipped.
        final File[] files = dir.listFiles();
        if (files != null) parseFileList(files, mediaList);
    }

    public List<File> getAllMediaFiles() {

        final List<File> mediaList = new ArrayList<>();
        parseDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), mediaList);
        parseDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), mediaList);
        parseDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), mediaList);

        // DIRECTORY_DOCUMENTS exists only from API 19.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            parseDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), mediaList);
        }

        return mediaList;
    }
}
