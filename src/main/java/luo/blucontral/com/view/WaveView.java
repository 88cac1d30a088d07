/*
 * Fills the area below a sine curve with translucent blue: setWaveShiftRatio stores the phase and
 * invalidates, and onDraw rebuilds one reused Path from it each frame, sampling every 4 px and
 * closing the shape along the bottom edge. The phase is added to x / w before the 2π factor, so
 * ratios 0 and 1 draw the same curve and cycling the ratio scrolls the wave seamlessly.
 */
package luo.blucontral.com.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a filled sine wave, one wave per width, shifted by waveShiftRatio.
 */
public class WaveView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mWaveShiftRatio;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.argb(160, 33, 150, 243));
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        mWaveShiftRatio = waveShiftRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // With h = 200 the wave centres at y = 80 and swings 10 px each way, between y = 70 and y
        // = 90.
        float level = h * 0.4f;
        float amplitude = h * 0.05f;
        mPath.reset();
        mPath.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            double angle = 2 * Math.PI * ((double) x / w + mWaveShiftRatio);
            mPath.lineTo(x, (float) (level + amplitude * Math.sin(angle)));
        }
        mPath.lineTo(w, h);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
