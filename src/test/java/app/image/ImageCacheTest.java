/*
 * Checks ImageCache's two tiers. Bytes put with the disk flag set are read from memory by the same
 * instance. A second instance over the same directory starts with empty memory but still reads
 * them back from disk. A further check confirms that URLs sharing their last path segment do not
 * overwrite each other's file.
 */
package app.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageCacheTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void bytesComeBackFromMemoryAndThenFromDisk() throws Exception {
        String dir = new File(folder.getRoot(), "intersection").getPath();
        String url = "http://127.0.0.1/pattern/42.webp";
        byte[] data = {'R', 'I', 'F', 'F', 9, 8, 7};

        // The constructor arguments are the directory, 4 and 1 << 20 (1,048,576); how they are
        // used lies in ImageCache.
        ImageCache cache = new ImageCache(dir, 4, 1 << 20);
        cache.putData(url, data, true);
        assertArrayEquals(data, cache.getCachedBytes(url));

        ImageCache reopened = new ImageCache(dir, 4, 1 << 20);
        // A fresh instance's getCachedBytes must return null even though the file exists, while
        // getBytes falls through to disk.
        assertNull(reopened.getCachedBytes(url));
        assertArrayEquals(data, reopened.getBytes(url));
    }

    @Test
    public void twoUrlsEndingInTheSameFileNameKeepTheirOwnBytesOnDisk() throws Exception {
        String dir = new File(folder.getRoot(), "intersection").getPath();
        String pattern = "http://127.0.0.1/pattern/42.webp";
        String arrow = "http://127.0.0.1/arrow/42.webp";
        byte[] patternData = {1, 2, 3};
        byte[] arrowData = {4, 5, 6};

        ImageCache cache = new ImageCache(dir, 4, 1 << 20);
        cache.putData(pattern, patternData, true);
        // Both URLs end in 42.webp; if the file name came from that segment alone, the second
        // write would replace the first.
        cache.putData(arrow, arrowData, true);

        ImageCache reopened = new ImageCache(dir, 4, 1 << 20);
        assertArrayEquals(patternData, reopened.getBytes(pattern));
        assertArrayEquals(arrowData, reopened.getBytes(arrow));
    }
}
