// Stand-in for the Leonids particle modifiers (see ParticleSystem.kt): they keep their values.
package com.plattysoft.leonids.modifiers

interface ParticleModifier

class AlphaModifier(val initialValue: Int, val finalValue: Int, val startMillis: Long, val endMillis: Long) : ParticleModifier

class ScaleModifier(val initialValue: Float, val finalValue: Float, val startMillis: Long, val endMillis: Long) : ParticleModifier
