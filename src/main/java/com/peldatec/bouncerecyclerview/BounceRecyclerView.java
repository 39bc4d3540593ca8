/*
 * Replaces the RecyclerView's overscroll glow with a movement of the whole view. The factory set
 * in the constructor gives each edge a BounceEdgeEffect, which turns pull deltas into a
 * translation of the RecyclerView and animates it back to zero on release. A fling that hits an
 * edge sets an offset from its velocity, then springs back the same way. All four edges share the
 * one view's translation, so each new pull first cancels any running spring-back.
 */
package com.peldatec.bouncerecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that bounces at its ends instead of showing the overscroll glow: a pull past an
 * end moves the list by a part of the drag, and release or a fling into the end springs it back.
 */
public class BounceRecyclerView extends RecyclerView {

    /**
     * Share of the drag passed on to the view: a pull with deltaDistance 0.1 on a 1000 px tall
     * list moves it 1000 × 0.1 × 0.2 = 20 px.
     */
    private static final float PULL_FACTOR = 0.2f;
    /**
     * Pixels of offset per unit of absorbed velocity: a velocity of 4000 gives a 200 px jump
     * before the spring-back starts.
     */
    private static final float FLING_FACTOR = 0.05f;
    private static final long SPRING_BACK_DURATION = 250L;

    public BounceRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public BounceRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BounceRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // RecyclerView asks this factory for one effect per edge direction, and each effect
        // returned here moves the same view.
        setEdgeEffectFactory(new EdgeEffectFactory() {
            @NonNull
            @Override
            protected EdgeEffect createEdgeEffect(@NonNull RecyclerView view, int direction) {
                return new BounceEdgeEffect(view, direction);
            }
        });
    }

    private static class BounceEdgeEffect extends EdgeEffect {
        private final RecyclerView view;
        private final int direction;

        BounceEdgeEffect(RecyclerView view, int direction) {
            super(view.getContext());
            this.view = view;
            this.direction = direction;
        }

        // +1 moves the content down/right (pulling at the top/left), -1 the other way.
        private int sign() {
            return direction == EdgeEffectFactory.DIRECTION_TOP || direction == EdgeEffectFactory.DIRECTION_LEFT ? 1 : -1;
        }

        private boolean vertical() {
            return direction == EdgeEffectFactory.DIRECTION_TOP || direction == EdgeEffectFactory.DIRECTION_BOTTOM;
        }

        @Override
        public void onPull(float deltaDistance) {
            // The one-argument pull goes through the two-argument one, which ignores the
            // displacement.
            onPull(deltaDistance, 0.5f);
        }

        @Override
        public void onPull(float deltaDistance, float displacement) {
            // A pull during a spring-back stops that animation, so the new offset adds to where
            // the view is instead of being overwritten by the animator.
            view.animate().cancel();
            if (vertical()) {
                // The offset accumulates over successive pulls, scaled by the view's height on the
                // vertical edges and by its width on the horizontal ones.
                view.setTranslationY(view.getTranslationY() + sign() * view.getHeight() * deltaDistance * PULL_FACTOR);
            } else {
                view.setTranslationX(view.getTranslationX() + sign() * view.getWidth() * deltaDistance * PULL_FACTOR);
            }
        }

        @Override
        public void onRelease() {
            // Both axes go back to 0, so a release on any edge also returns an offset left on the
            // other axis.
            view.animate().translationX(0f).translationY(0f).setDuration(SPRING_BACK_DURATION).start();
        }

        @Override
        public void onAbsorb(int velocity) {
            // For a velocity of 3000 at the bottom edge, the shift is -1 × 3000 × 0.05 = -150 px,
            // and the spring-back starts from there.
            float shift = sign() * velocity * FLING_FACTOR;
            if (vertical()) {
                view.setTranslationY(shift);
            } else {
                view.setTranslationX(shift);
            }
            onRelease();
        }

        @Override
        public boolean draw(Canvas canvas) {
            // Nothing is drawn, so no glow appears, and false asks for no further frame.
            return false;
        }

        @Override
        public boolean isFinished() {
            // The effect reports itself finished at all times, since it has nothing to draw; the
            // motion lives in the view's own animator.
            return true;
        }
    }
}
