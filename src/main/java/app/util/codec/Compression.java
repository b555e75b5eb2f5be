/*
 * Compresses and decompresses whole byte arrays in zlib format in memory. deflate writes the input
 * through a DeflaterOutputStream into a byte buffer. inflate reads an InflaterInputStream to the
 * end. Each reports failure during the work as null rather than throwing.
 */
package app.util.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class Compression {
    public static byte[] deflate(byte[] source) {
        try {
            ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream();
            DeflaterOutputStream writer = new DeflaterOutputStream(byteOutStream);
            writer.write(source, 0, source.length);
            // finish writes the remaining compressed data and the stream trailer; close then
            // releases the default Deflater before the buffer is copied.
            writer.finish();
            writer.flush();
            writer.close();
            return byteOutStream.toByteArray();
        } catch (Exception e) {
            // Failures, such as a null source, print a stack trace and return null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads to end of stream in 256 KiB chunks. Returns null if reading throws any Exception or
     * Error, such as on corrupt or cut-short input.
     */
    public static byte[] inflate(byte[] source) {
        // The streams are built before the try, so a null source throws here instead of returning
        // null.
        InflaterInputStream gzReader = new InflaterInputStream(new ByteArrayInputStream(source));
        ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[262144];
            while (true) {
                // read throws EOFException if the input ends before the zlib stream does, for
                // example with an empty source array, and the catch turns that into null.
                int byteNum = gzReader.read(buffer);
                if (byteNum == -1) {
                    break;
                }
                byteOutStream.write(buffer, 0, byteNum);
            }
            byteOutStream.flush();
        } catch (Exception | Error e) {
            return null;
        } finally {
            // A failure to close is ignored; the decoded bytes are still returned.
            try {
                gzReader.close();
            } catch (Exception e) {
            }
        }
        return byteOutStream.toByteArray();
    }
}
