/*
 * Turns a picked Uri into a filesystem path. File Uris pass straight through; anything else is
 * streamed through the ContentResolver into one fixed cache file.
 */
package app.storage;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

public class UriPathResolver {

    /**
     * A file Uri gives its path; a content Uri is copied into the cache directory and the copy's
     * path is returned. Null when the content cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Every call writes the same picked_image file, so once this runs again, a path returned
        // earlier points at the newest copy.
        File file = new File(context.getCacheDir(), "picked_image");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 at the end of the stream, which ends the copy; each pass writes only
            // the count bytes actually read.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            return file.getPath();
        } catch (IOException e) {
            Timber.e(e);
            return null;
        }
    }
}
