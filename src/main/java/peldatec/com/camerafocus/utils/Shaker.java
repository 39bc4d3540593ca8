/*
 * Builds once, in the constructor, twenty translationX animations on one view that run back to
 * back on each shake(); the offsets follow a parabola, flip sign every step, and the last step
 * returns the view to zero.
 */
package peldatec.com.camerafocus.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class Shaker {

    private AnimatorSet mAnimatorSet = new AnimatorSet();

    public Shaker(View view) {
        ObjectAnimator array[] = new ObjectAnimator[20];
        // Walks the curve from -3 upwards so the swing grows and then fades out
        float x = -3.0f;
        for (int i = 0; i < 19; i++) {
            array[i] = ObjectAnimator.ofFloat(view, "translationX", new float[]{i % 2 == 0 ? (float) shakeOffset(x) : (float) (-shakeOffset(x))});
            array[i].setDuration(50L);
            x += 2.0f / 20.0f;
        }
        array[19] = ObjectAnimator.ofFloat(view, "translationX", new float[]{0f});
        array[19].setDuration(75L);
        mAnimatorSet.playSequentially(array);
    }

    private int shakeOffset(float f) {
        return (int) (15 * dampedCurve(f));
    }

    private float dampedCurve(float f) {
        // Zero at -3 and peaking at 1 at -2; at the last sampled x of about -1.2 it gives 0.36, so
        // shakeOffset truncates 5.4 to 5.
        return ((-(f * f)) - (f * 4.0f)) - 3.0f;
    }

    public void shake() {
        mAnimatorSet.start();
    }

}
