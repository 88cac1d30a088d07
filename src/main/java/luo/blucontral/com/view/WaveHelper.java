package luo.blucontral.com.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

public class WaveHelper {

    private final WaveView mWaveView;

    public WaveHelper(WaveView waveView) {
        mWaveView = waveView;
    }

    public void start() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mWaveView, "waveShiftRatio", 0f, 1f);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }
}
