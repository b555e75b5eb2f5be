/*
 * Copies a picked file's content into the app cache so it can be handled as a java.io.File. The
 * copy is named after the content's display name, then the Uri's last path segment, then a
 * timestamp.
 */
package com.torvivan.tecentdrive.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtile {
    /**
     * Copies the content of a content:// or file:// Uri (e.g. a picked image) into a file in the
     * app's cache directory, which works under scoped storage (API 29+). Returns null if it cannot
     * be read.
     */
    public static File uriToFileApiQ(Uri uri, Context context) {
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // Only content Uris are asked for a display name; if the query fails, it is logged and
            // the name fallbacks below take over.
            try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        if (name == null || name.isEmpty()) {
            // Last resort: the current time in milliseconds followed by .jpg.
            name = System.currentTimeMillis() + ".jpg";
        }
        // getName keeps only the last path part, so a name like a/b.jpg becomes b.jpg and the copy
        // stays in the cache directory; an existing file with that name is overwritten.
        File file = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            // Copies in 8 KB chunks until read reports end of stream with -1.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
