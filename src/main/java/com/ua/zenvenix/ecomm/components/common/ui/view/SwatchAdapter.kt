package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

/**
 * Subclasses share one context and inflater for building their view holders.
 */
abstract class SwatchAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Context passed to the constructor
     */
    protected var context: Context = context

    /**
     * Class used for inflating views from XML
     */
    protected var inflater: LayoutInflater = LayoutInflater.from(context)
}
