// Stand-in for firebase-perf's entry point (not served): makes the app's named traces.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

class FirebasePerformance private constructor() {
    fun newTrace(name: String) = Trace(name)

    companion object {
        internal val instance = FirebasePerformance()
    }
}
