package com.ua.rensatix.common.util

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace

/**
 * Holds two kinds of trace. Nullable fields are per-visit traces: a start creates a fresh one, and
 * the matching end stops and clears it. Non-null fields are created once and reused by every start
 * and end call.
 */
object PerformanceMonitoringCustomTraces {
    /**
     * Volatile makes a trace set or cleared on one thread visible to calls made on another.
     */
    @Volatile
    private var bagScreenLoadTrace: Trace? = null

    /**
     * These four are built in init the first time the object is accessed, and are never replaced
     * afterwards.
     */
    private val checkoutExecutionTrace: Trace
    private val checkoutFlowTrace: Trace

    @Volatile
    private var checkoutScreenLoadTrace: Trace? = null

    @Volatile
    private var fyfScreenLoadTrace: Trace? = null
    private val fyfLoadTimeTrace: Trace

    @Volatile
    private var gridFragmentLoadTrace: Trace? = null
    private val gridLoadTrace: Trace

    @Volatile
    private var pdpProductCacheTrace: Trace? = null

    @Volatile
    private var pdpProductLoadTrace: Trace? = null

    @Volatile
    private var pdpScreenLoadTrace: Trace? = null

    @Volatile
    private var searchLoadTrace: Trace? = null

    /**
     * The names given here are the labels the traces report under. The grid one reports as
     * "plp_category_load_time".
     */
    init {
        fyfLoadTimeTrace = Firebase.performance.newTrace("fyf_load_time")
        checkoutFlowTrace = Firebase.performance.newTrace("checkout_flow_time")
        checkoutExecutionTrace = Firebase.performance.newTrace("checkout_execution_time")
        gridLoadTrace = Firebase.performance.newTrace("plp_category_load_time")
    }

    fun bagScreenLoadTraceEnd() {
        // The field is read once into a local because another thread may set it to null between
        // the check and the stop.
        val trace = bagScreenLoadTrace
        if (trace != null) {
            trace.stop()
        }
        // Clearing the field lets the next start create a new trace. An end without a prior start
        // just leaves the field null.
        bagScreenLoadTrace = null
    }

    fun bagScreenLoadTraceStart() {
        // A start while a trace is already running is ignored, so the time is measured from the
        // first start until the end.
        if (bagScreenLoadTrace == null) {
            val newTrace = Firebase.performance.newTrace("bag_screen_load_time")
            // The trace is started before it is stored, so a trace stored in the field is always
            // running.
            newTrace.start()
            bagScreenLoadTrace = newTrace
        }
    }

    /**
     * This stops the shared trace created in init. No new object is made, unlike the per-visit
     * pairs.
     */
    fun checkoutExecutionTraceEnd() {
        checkoutExecutionTrace.stop()
    }

    fun checkoutExecutionTraceStart() {
        checkoutExecutionTrace.start()
    }

    fun checkoutFlowTraceEnd() {
        checkoutFlowTrace.stop()
    }

    fun checkoutFlowTraceStart() {
        checkoutFlowTrace.start()
    }

    fun checkoutScreenLoadTraceEnd() {
        val trace = checkoutScreenLoadTrace
        if (trace != null) {
            trace.stop()
        }
        checkoutScreenLoadTrace = null
    }

    fun checkoutScreenLoadTraceStart() {
        if (checkoutScreenLoadTrace == null) {
            val newTrace = Firebase.performance.newTrace("checkout_screen_load_time")
            newTrace.start()
            checkoutScreenLoadTrace = newTrace
        }
    }

    fun fyfLoadTimeEnd() {
        fyfLoadTimeTrace.stop()
    }

    fun fyfLoadTimeStart() {
        fyfLoadTimeTrace.start()
    }

    fun fyfScreenLoadTraceEnd() {
        val trace = fyfScreenLoadTrace
        if (trace != null) {
            trace.stop()
        }
        fyfScreenLoadTrace = null
    }

    fun fyfScreenLoadTraceStart() {
        if (fyfScreenLoadTrace == null) {
            val newTrace = Firebase.performance.newTrace("fyf_screen_load_time")
            newTrace.start()
            fyfScreenLoadTrace = newTrace
        }
    }

    fun gridFragmentLoadTraceEnd() {
        val trace = gridFragmentLoadTrace
        if (trace != null) {
            trace.stop()
        }
        gridFragmentLoadTrace = null
    }

    fun gridFragmentLoadTraceStart() {
        if (gridFragmentLoadTrace == null) {
            // The grid fragment trace reports as "plp_screen_load_time".
            val newTrace = Firebase.performance.newTrace("plp_screen_load_time")
            newTrace.start()
            gridFragmentLoadTrace = newTrace
        }
    }

    fun gridLoadTraceEnd() {
        gridLoadTrace.stop()
    }

    fun gridLoadTraceStart() {
        gridLoadTrace.start()
    }

    fun pdpLoadTraceEnd() {
        val trace = pdpScreenLoadTrace
        if (trace != null) {
            trace.stop()
        }
        pdpScreenLoadTrace = null
    }

    fun pdpLoadTraceStart() {
        if (pdpScreenLoadTrace == null) {
            val newTrace = Firebase.performance.newTrace("pdp_screen_load_time")
            newTrace.start()
            pdpScreenLoadTrace = newTrace
        }
    }

    fun pdpProductCacheTraceEnd() {
        val trace = pdpProductCacheTrace
        if (trace != null) {
            trace.stop()
        }
        pdpProductCacheTrace = null
    }

    fun pdpProductCacheTraceStart() {
        if (pdpProductCacheTrace == null) {
            val newTrace = Firebase.performance.newTrace("pdp_product_cache_time")
            newTrace.start()
            pdpProductCacheTrace = newTrace
        }
    }

    fun pdpProductLoadTraceEnd() {
        val trace = pdpProductLoadTrace
        if (trace != null) {
            trace.stop()
        }
        pdpProductLoadTrace = null
    }

    fun pdpProductLoadTraceStart() {
        if (pdpProductLoadTrace == null) {
            val newTrace = Firebase.performance.newTrace("pdp_product_load_time")
            newTrace.start()
            pdpProductLoadTrace = newTrace
        }
    }

    fun searchLoadTraceEnd() {
        val trace = searchLoadTrace
        if (trace != null) {
            trace.stop()
        }
        searchLoadTrace = null
    }

    fun searchLoadTraceStart() {
        if (searchLoadTrace == null) {
            val newTrace = Firebase.performance.newTrace("plp_search_load_time")
            newTrace.start()
            searchLoadTrace = newTrace
        }
    }
}
