package com.ua.rensatix.common.ui.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.ViewGroup

import com.plattysoft.leonids.ParticleSystem

import com.plattysoft.leonids.modifiers.AlphaModifier
import com.plattysoft.leonids.modifiers.ScaleModifier

object ParticleEffectUtils {

    /**
     * Resize given drawable and return BitmapDrawable
     *
     * @param drawableResId drawable resource id
     * @param scale scalefactor for resizing
     * @return BitmapDrawable of given resized drawable
     */
    private fun getScaledDrawable(context: Context, drawableResId: Int, scale: Float): Drawable {
        // The full-size resource is decoded first and then scaled. With scale 0.5 and a 100x60
        // bitmap, the result is 50x30.
        val bigBitmap = BitmapFactory.decodeResource(context.resources, drawableResId)
        // A scale small enough to round a side to 0 makes createScaledBitmap throw, because width
        // and height must be greater than 0. The false argument turns off filtering.
        val smallBitmap = Bitmap.createScaledBitmap(bigBitmap, Math.round(bigBitmap.width * scale), Math.round(bigBitmap.height * scale), false)
        return BitmapDrawable(context.resources, smallBitmap)
    }

    /**
     * Shows snow fall particles effect
     *
     * @param activity The locations of each generated particle is calculated based on this activity's coordinates; particle are also added to the content view.
     * @param emitter The center coordinates from which particles are generated.
     * @param maxMainParticles maximum number of normal particles present in the activity at any given time
     * @param maxBigParticles maximum number of large particles present in the activity at any given time
     * @param drawableResId drawable resource id for particles
     * @param mainParticleScale scalefactor for normal particle for resizing
     * @param bigParticleScale scalefactor for large particle for resizing
     * @param timeToLive during how many milliseconds each particle will exist
     */
    @JvmStatic
    fun startSnowFallParticlesEffectOnAddToBag(activity: Activity,
                                               emitter: ViewGroup,
                                               maxMainParticles: Int,
                                               maxBigParticles: Int,
                                               drawableResId: Int,
                                               mainParticleScale: Float,
                                               bigParticleScale: Float,
                                               timeToLive: Long) {

        // This Handler binds to the calling thread's Looper, so the method must be called from a
        // thread that has one, normally the main thread.
        val handler = Handler()
        // Both systems share the drawable resource and time to live, and differ only in scale,
        // motion ranges and modifiers.
        val bigParticleSystem = ParticleSystem(activity, maxBigParticles,
                getScaledDrawable(activity, drawableResId, bigParticleScale), timeToLive)
                .setAcceleration(1e-11f, 30)
                .setInitialRotationRange(0, 15)
                .setSpeedByComponentsRange(-0.02f, 0.02f, 5e-11f, 0.05f)
                .addModifier(AlphaModifier(50, 0, 200, 700))

        // This system starts emitting immediately. The big system is only configured
        // here and is started later by the delayed post.
        val particleSystem = ParticleSystem(activity, maxMainParticles,
                getScaledDrawable(activity, drawableResId, mainParticleScale), timeToLive)
                .setAcceleration(1e-12f, 30)
                .setSpeedByComponentsRange(-0.015f, 0.015f, 5e-13f, 0.05f)
                .addModifier(AlphaModifier(200, 0, 200, 1000))
                .addModifier(ScaleModifier(1f, 0.5f, 200, 800))
                .emitWithGravity(emitter, 48, 10, 0, maxMainParticles, 5000)

        // The large particles start half a second after the normal ones
        handler.postDelayed({
            // The delayed post keeps a reference to the activity, so it still runs if the activity
            // finishes within 500 ms.
            bigParticleSystem.emitWithGravity(emitter, 48, 20, 20, maxBigParticles, 5000)
        }, 500L)
    }

}
