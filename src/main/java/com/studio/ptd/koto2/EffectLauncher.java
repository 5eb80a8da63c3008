/*
 * Spawns a short particle burst at a screen point with the Leonids ParticleSystem, using one
 * drawable picked at random from the set that matches the effect type. Effect types 0 to 4 select
 * flower, bubble, star, fireball and spark, and any other value draws nothing. Each call builds a
 * fresh emitter and Random, so no state is kept between calls.
 */
package com.studio.ptd.koto2;

import android.app.Activity;
import android.view.animation.AccelerateInterpolator;

import com.plattysoft.leonids.ParticleSystem;

import java.util.Random;

public class EffectLauncher {
    /**
     * Drawable pools for each effect type; the index is drawn with nextInt(length), so an entry
     * can be added or removed with no other change.
     */
    private static final int[] flowerIds = {
            R.drawable.flower_1, R.drawable.flower_2, R.drawable.flower_3,R.drawable.flower_4,
            R.drawable.flower_5, R.drawable.flower_6, R.drawable.flower_7, R.drawable.flower_8
    };
    private static final int[] starIds = {
            R.drawable.star_blue, R.drawable.star_green, R.drawable.star_orange, R.drawable.star_pink,
            R.drawable.star_purple, R.drawable.star_red, R.drawable.star_yellow
    };
    private static final int[] bubbleIds = {
            R.drawable.bubble_1, R.drawable.bubble_2, R.drawable.bubble_3, R.drawable.bubble_4,
            R.drawable.bubble_5, R.drawable.bubble_6
    };
    private static final int[] fireballIds = {
            R.drawable.fireball_1, R.drawable.fireball_2, R.drawable.fireball_3, R.drawable.fireball_4
    };
    private static final int[] sparkIds = {
            R.drawable.spark_1, R.drawable.spark_2, R.drawable.spark_3, R.drawable.spark_4,
            R.drawable.spark_5, R.drawable.spark_6, R.drawable.spark_7, R.drawable.spark_8
    };

    /**
     * x and y are the emitter position in screen pixels, and effectType selects the case below.
     */
    public static void spawnEffect(Activity activity, int effectType, int x, int y) {
        ParticleSystem emitter;
        switch (effectType) {
            case 0:
                //flower
                emitter = new ParticleSystem(activity, 1, flowerIds[new Random().nextInt(flowerIds.length)], 800L);
                // Each particle gets a random scale between 0.7 and 1.3 of the drawable size and a
                // random speed from the given range.
                emitter.setScaleRange(0.7f, 1.3f);
                emitter.setSpeedRange(0.08f, 0.15f);
                emitter.setRotationSpeedRange(90f, 180f);
                // The particle fades during its last 200 ms, fading slowly at first and then
                // faster.
                emitter.setFadeOut(200L, new AccelerateInterpolator());
                // The 80 is the emit-rate argument; the pool of one limits how many particles show
                // at once.
                emitter.emit(x, y, 80);
                break;
            case 1:
                //bubble
                emitter = new ParticleSystem(activity, 1, bubbleIds[new Random().nextInt(bubbleIds.length)], 800L);
                emitter.setScaleRange(0.7f, 1.3f);
                emitter.setSpeedRange(0.08f, 0.15f);
                emitter.setRotationSpeedRange(90f, 180f);
                emitter.setFadeOut(200L, new AccelerateInterpolator());
                emitter.emit(x, y, 80);
                break;
            case 2:
                //star
                emitter = new ParticleSystem(activity, 1, starIds[new Random().nextInt(starIds.length)], 800L);
                emitter.setScaleRange(0.7f, 1.3f);
                emitter.setSpeedRange(0.08f, 0.15f);
                emitter.setRotationSpeedRange(90f, 180f);
                emitter.setFadeOut(200L, new AccelerateInterpolator());
                emitter.emit(x, y, 80);
                break;
            case 3:
                //fireball
                emitter = new ParticleSystem(activity, 1, fireballIds[new Random().nextInt(fireballIds.length)], 800L);
                emitter.setScaleRange(0.7f, 1.3f);
                emitter.setSpeedRange(0.08f, 0.15f);
                // Fireballs don't spin.
                emitter.setRotationSpeedRange(0f, 0f);
                emitter.setFadeOut(200L, new AccelerateInterpolator());
                emitter.emit(x, y, 80);
                break;
            case 4:
                //spark
                emitter = new ParticleSystem(activity, 1, sparkIds[new Random().nextInt(sparkIds.length)], 800L);
                emitter.setScaleRange(0.7f, 1.3f);
                emitter.setSpeedRange(0.08f, 0.15f);
                emitter.setRotationSpeedRange(90f, 180f);
                emitter.setFadeOut(200L, new AccelerateInterpolator());
                // As the last case, spark needs no break.
                emitter.emit(x, y, 80);
        }
    }
}
