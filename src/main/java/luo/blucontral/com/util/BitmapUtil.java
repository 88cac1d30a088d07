package luo.blucontral.com.util;

import android.graphics.Bitmap;

public class BitmapUtil {

    /**
     * Scales so that the longer side is at most max, keeping the aspect ratio.
     */
    public static Bitmap reSize( Bitmap bitmap , int max ){
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if( w <= max && h <= max ){
            return bitmap;
        }
        float scale = (float) max / Math.max( w , h );
        return Bitmap.createScaledBitmap( bitmap , Math.max( 1 , Math.round( w * scale ) ) ,
                Math.max( 1 , Math.round( h * scale ) ) , true );
    }
}
