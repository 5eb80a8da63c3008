package com.plattysoft.leonids;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import java.util.Random;

/** Stand-in for the Leonids particle library, which is not served here: emit() sends one burst. */
public class ParticleSystem {
    private final Activity activity;
    private final int maxParticles, drawableId;
    private final long timeToLive;
    private final Random random = new Random();
    private float[] scale, speed, rotation;
    private long fadeOutDuration;
    private Interpolator fadeOutInterpolator;

    public ParticleSystem(Activity activity, int maxParticles, int drawableId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableId = drawableId;
        this.timeToLive = timeToLive;
    }

    public void setScaleRange(float min, float max) {
        scale = new float[]{min, max};
    }

    public void setSpeedRange(float min, float max) {
        speed = new float[]{min, max};
    }

    public void setRotationSpeedRange(float min, float max) {
        rotation = new float[]{min, max};
    }

    public void setFadeOut(long duration, Interpolator interpolator) {
        fadeOutDuration = duration;
        fadeOutInterpolator = interpolator;
    }

    /**
     * particlesPerSecond is ignored, unlike Leonids, which keeps emitting at that rate until
     * stopped; here all maxParticles start together.
     */
    public void emit(int x, int y, int particlesPerSecond) {
        ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < maxParticles; i++) {
            ImageView particle = new ImageView(activity);
            particle.setImageResource(drawableId);
            window.addView(particle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            particle.setX(x);
            particle.setY(y);
            float size = between(scale), distance = between(speed) * timeToLive;
            double direction = random.nextDouble() * 2 * Math.PI;
            particle.setScaleX(size);
            particle.setScaleY(size);
            particle.animate().translationXBy((float) Math.cos(direction) * distance)
                    .translationYBy((float) Math.sin(direction) * distance)
                    .rotationBy(between(rotation) * timeToLive / 1000)
                    .setDuration(timeToLive).setInterpolator(new LinearInterpolator());
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(particle, View.ALPHA, 0);
            fadeOut.setStartDelay(timeToLive - fadeOutDuration);
            fadeOut.setDuration(fadeOutDuration);
            fadeOut.setInterpolator(fadeOutInterpolator);
            fadeOut.start();
            window.postDelayed(() -> window.removeView(particle), timeToLive);
        }
    }

    private float between(float[] range) {
        return range[0] + random.nextFloat() * (range[1] - range[0]);
    }
}
