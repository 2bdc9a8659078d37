package com.ua.rensatix.foryou.ui

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * Keeps the current transition and its position across configuration changes.
 */
class SavingMotionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr) {
    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any other state type is ignored, so neither the superclass state nor the transition is
        // restored.
        if (state is SaveState) {
            super.onRestoreInstanceState(state.superParcel)
            // The transition must be set before progress, since progress applies to the current
            // transition.
            setTransition(state.startState, state.endState)
            progress = state.progress
        }
    }

    // The target position is stored as the progress to restore
    override fun onSaveInstanceState(): Parcelable? {
        // Saving targetPosition means a transition still animating resumes at its destination
        // rather than midway.
        return SaveState(super.onSaveInstanceState(), startState, endState, targetPosition)
    }

    private data class SaveState(
        val superParcel: Parcelable?,
        val startState: Int,
        val endState: Int,
        val progress: Float
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Fields are written in a fixed order that createFromParcel must read back in exactly the
         * same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(superParcel, flags)
            parcel.writeInt(startState)
            parcel.writeInt(endState)
            parcel.writeFloat(progress)
        }

        companion object CREATOR : Parcelable.Creator<SaveState> {
            override fun createFromParcel(parcel: Parcel): SaveState {
                return SaveState(
                    parcel.readParcelable(SaveState::class.java.classLoader),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<SaveState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
