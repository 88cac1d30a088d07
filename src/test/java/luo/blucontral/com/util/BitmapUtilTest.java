/*
 * Checks BitmapUtil.reSize on blank ARGB bitmaps: when a side exceeds the limit, the longer side
 * comes down to it and the other shrinks in proportion; a bitmap already within it is returned as
 * the same object.
 */
package luo.blucontral.com.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilTest {

    private static Bitmap bitmap(int w, int h) {
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void scalesLongerSideToMaxKeepingShape() {
        Bitmap landscape = BitmapUtil.reSize(bitmap(1000, 400), 500);
        assertEquals(500, landscape.getWidth());
        assertEquals(200, landscape.getHeight());
        // 300x1200: scale 500/1200 gives 125x500.
        Bitmap portrait = BitmapUtil.reSize(bitmap(300, 1200), 500);
        assertEquals(125, portrait.getWidth());
        assertEquals(500, portrait.getHeight());
    }

    @Test
    public void keepsBitmapWithinMax() {
        Bitmap small = bitmap(500, 320);
        assertSame(small, BitmapUtil.reSize(small, 500));
    }
}
