/*
 * Checks LaneBitmapFactory's lane strip. After initResources, a three-lane description must yield
 * a bitmap with one fixed-width slot per lane. Arrow and flag strings of different lengths must
 * yield no bitmap. release is called at the end.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.map.navigation.guidance.data.LaneInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LaneBitmapFactoryTest {

    /**
     * Builds a LaneInfo from the three per-lane strings; the assertions expect one slot per
     * character.
     */
    private static LaneInfo lanes(String arrow, String flag, String property) {
        LaneInfo info = new LaneInfo();
        info.arrow = arrow;
        info.flag = flag;
        info.property = property;
        return info;
    }

    @Test
    public void oneSlotPerLaneAndNoStripWhenTheLaneStringsDisagree() {
        Context context = RuntimeEnvironment.getApplication();
        LaneBitmapFactory.initResources(context, true);

        Bitmap strip = LaneBitmapFactory.createLaneBitmap(context, lanes("abc", "101", "000"), true);
        // a slot is 32 dp of lane plus 3 dp either side; mdpi
        assertEquals(3 * (32 + 2 * 3), strip.getWidth());
        // At mdpi one dp is one pixel, so the width above is 3 × 38 = 114 pixels and the height is
        // 44 pixels.
        assertEquals(44, strip.getHeight());

        // The flag string "10" has two characters against three arrows, so null is expected.
        assertNull(LaneBitmapFactory.createLaneBitmap(context, lanes("abc", "10", "000"), true));
        LaneBitmapFactory.release();
    }
}
