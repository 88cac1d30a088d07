/*
 * Animates a WaveView's waveShiftRatio from 0 to 1 each second, linearly and repeating without
 * end; start builds and runs the animator, and cancel, which needs start to have run first, stops
 * it.
 */
package luo.blucontral.com.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

public class WaveHelper {

    private final WaveView mWaveView;
    private ObjectAnimator mAnimator;

    public WaveHelper(WaveView waveView) {
        mWaveView = waveView;
    }

    public void start() {
        // Reaches the view by property name through its setWaveShiftRatio setter.
        mAnimator = ObjectAnimator.ofFloat(mWaveView, "waveShiftRatio", 0f, 1f);
        mAnimator.setDuration(1000);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.start();
    }

    public void cancel() {
        mAnimator.cancel();
    }
}
