/*
 * Checks that Compression.inflate restores what deflate produced and returns null for a cut-off
 * stream. Also checks how DistanceFormat writes distances in metres and kilometres.
 */
package app.util.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.Test;

public class CodecTest {
    @Test
    public void deflatedBytesInflateBackToTheSource() {
        byte[] source = "route,route,route,route".getBytes(StandardCharsets.UTF_8);
        assertArrayEquals(source, Compression.inflate(Compression.deflate(source)));
        byte[] deflated = Compression.deflate(source);
        // The first half of the deflated bytes is an incomplete stream, and inflate must answer it
        // with null rather than partial output.
        assertNull(Compression.inflate(Arrays.copyOf(deflated, deflated.length / 2)));
    }

    @Test
    public void distancesReadInMetresOrKilometres() {
        // At 25 m the text is empty. 999 stays in metres (米), 1500 becomes 1.5 kilometres (公里),
        // and 2000 drops the decimal.
        assertEquals("", DistanceFormat.formatDistance(25));
        assertEquals("999米", DistanceFormat.formatDistance(999));
        assertEquals("1.5公里", DistanceFormat.formatDistance(1500));
        assertEquals("2公里", DistanceFormat.formatDistance(2000));
    }
}
