// Stand-in for the Leonids particle system (not served on Maven Central): a particle renderer, so
// a plain stand-in. It keeps the settings and modifiers it is given and counts what it is asked to
// emit; it draws nothing.
package com.plattysoft.leonids

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import com.plattysoft.leonids.modifiers.ParticleModifier

class ParticleSystem(
    val activity: Activity,
    val maxParticles: Int,
    val drawable: Drawable,
    val timeToLive: Long
) {
    val modifiers = mutableListOf<ParticleModifier>()
    var acceleration = 0f to 0
    var initialRotationRange = 0 to 0
    var speedRange = floatArrayOf(0f, 0f, 0f, 0f)
    /** The particles emitted so far (none are drawn). */
    var emitted = 0
        private set

    fun setAcceleration(acceleration: Float, angle: Int) = apply { this.acceleration = acceleration to angle }

    fun setInitialRotationRange(minAngle: Int, maxAngle: Int) = apply { initialRotationRange = minAngle to maxAngle }

    fun setSpeedByComponentsRange(minSpeedX: Float, maxSpeedX: Float, minSpeedY: Float, maxSpeedY: Float) =
        apply { speedRange = floatArrayOf(minSpeedX, maxSpeedX, minSpeedY, maxSpeedY) }

    fun addModifier(modifier: ParticleModifier) = apply { modifiers.add(modifier) }

    /** Emits from the emitter's edge given by the gravity, at most maxParticles over emittingTime ms. */
    fun emitWithGravity(emitter: View, gravity: Int, particlesPerSecond: Int, startDelay: Int, maxParticles: Int, emittingTime: Int) {
        // The whole count is added at once, ignoring delay and gravity; 40 per second over 1500 ms
        // capped at 100 adds 60.
        emitted += minOf(maxParticles, particlesPerSecond * emittingTime / 1000)
    }
}
