/*
 * Stores byte blobs as named files in one directory and trims by age after each write; public
 * methods lock on the instance.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Files by name in one directory. When a put takes the total past maxSize, the oldest files are
 * deleted until it fits.
 */
public class DiskCache {
    private final File dir;
    private final long maxSize;

    public DiskCache(String dir, long maxSize) {
        this.dir = new File(dir);
        this.maxSize = maxSize;
    }

    /**
     * Null when the file is not there.
     */
    public synchronized InputStream getInputStream(String name) {
        // The caller owns the returned stream and must close it.
        try {
            return new FileInputStream(new File(dir, name));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    public synchronized void put(String name, byte[] data) {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        // Writing to name.tmp and then renaming means name never holds a half-written file; on any
        // failure the temp file is deleted and the put is dropped silently.
        File tmp = new File(dir, name + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(data);
        } catch (IOException e) {
            tmp.delete();
            return;
        }
        File file = new File(dir, name);
        if (!tmp.renameTo(file)) {
            tmp.delete();
            return;
        }
        trim();
    }

    private void trim() {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        // Deletes oldest first until the total fits, counting every file: with maxSize 100 and
        // files of 60 (oldest), 30 and 50, only the 60 is deleted, leaving 80.
        for (int i = 0; i < files.length && total > maxSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
