package com.ua.rensatix.returns

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.ua.zenvenix.ecomm.components.R as ComponentsR
import com.ua.zenvenix.ecomm.components.scene7.util.Scene7ImageHelper
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.util.then
import com.ua.rensatix.databinding.ListItemReturnsBinding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers


import timber.log.Timber
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Mirrors the latest emitted list of return items and turns row clicks, checkbox taps, reason taps
 * and quantity changes into ReturnItemEvent values on clickObservable.
 */
class ReturnItemsAdapter(
    returnItemsObservable: Observable<List<ReturnItem>>,
    scheduler: Scheduler = Schedulers.computation(),
    private val scene7ImageHelper: Scene7ImageHelper = ShopApplication.applicationInstance.component()
        .provideScene7ImageHelper(),
    private val picasso: Picasso = ShopApplication.applicationInstance.component().providePicasso()
) : RecyclerView
.Adapter<ReturnItemViewHolder>() {

    private val compositeDisposable = CompositeDisposable()
    private var returnItems = emptyList<ReturnItem>()
    private val clickSubject = PublishSubject.create<ReturnItemEvent>()

    val clickObservable: Observable<ReturnItemEvent> = clickSubject

    // The list is loaded on the given scheduler but assigned on the main thread, so returnItems is
    // only written where bind and count read it.
    init {
        compositeDisposable.add(
            returnItemsObservable
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {
                        Timber.d("ReturnItemsAdapter.init:$it")
                        returnItems = it
                        // A full refresh is used because each emission replaces the whole list
                        // with no diffing.
                        notifyDataSetChanged()
                    },
                    Consumer { Timber.e(it, "ReturnItemsAdapter.init:") }

                )
        )
    }

    override fun getItemCount(): Int {
        return returnItems.size
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // The subscription is dropped only once no RecyclerView observes this adapter, so
        // detaching from one view while another still shows it keeps updates flowing.
        if (!hasObservers()) {
            compositeDisposable.clear()
        }
    }

    override fun onBindViewHolder(holder: ReturnItemViewHolder, position: Int) {
        Timber.i("ReturnItemsAdapter.onBindViewHolder:$position")
        // A bind can arrive for a position past the end of a newer, shorter list; such rows are
        // left untouched.
        val returnItem = returnItems.getOrNull(position)
        if (returnItem == null) {
            return
        }

        holder.viewBinding.run {
            productName.text = returnItem.name
            sku.text = returnItem.sku
            color.text = returnItem.color
            quantity.text = returnItem.quantity.toString()
            // The old listener is cleared first so swapping the adapter and setting the selection
            // below cannot fire a quantity event for a recycled row.
            quantityPicker.onItemSelectedListener = null
            quantityPicker.visibility = if (returnItem.isSelected) View.VISIBLE else View.GONE
            // Choices run from 1 to the item's quantity, so position n holds quantity n + 1; for
            // quantity 3 the spinner shows 1, 2, 3.
            val adapter = ArrayAdapter(
                root.context,
                R.layout.item_quantity,
                (1..returnItem.quantity).toList().toTypedArray()
            )
            adapter.setDropDownViewResource(R.layout.item_spinner_quantity)
            quantityPicker.adapter = adapter
            // Both branches yield pickedQuantity whenever it differs from quantity and quantity
            // otherwise, so the spinner shows the picked amount.
            val quantity = if (returnItem.pickedQuantity != returnItem.quantity) returnItem.pickedQuantity
            else returnItem.quantity
            // Selection is zero-based while quantities start at 1, hence the minus one; a picked
            // quantity of 2 selects position 1.
            quantityPicker.setSelection(quantity - 1, false)
            // The latch is the position just set, so the spinner's own first callback for it is
            // ignored and only a real change emits an event.
            quantityPicker.onItemSelectedListener = LatchedItemSelectionListener(
                positionLatch = quantity - 1,
                sku = returnItem.sku
            )
            // While the picker is shown the title gets a top margin and the plain quantity text is
            // hidden but keeps its space.
            val params = quantityTitle.layoutParams as ConstraintLayout.LayoutParams
            if (returnItem.isSelected) {
                params.topMargin =
                    root.context.resources.getDimensionPixelSize(ComponentsR.dimen.margin_ui_16)
                this.quantity.visibility = View.INVISIBLE
            } else {
                params.topMargin = 0
                this.quantity.visibility = View.VISIBLE
            }
            quantityTitle.layoutParams = params
            size.text = returnItem.size
            chooseReason.run {
                setText(returnItem.returnReason)
                visibility = if (returnItem.isSelected) View.VISIBLE else View.GONE

                background.mutate().setTint(
                    holder.itemView.context.getColor(
                        returnItem.isInError.then(R.color.red) ?: R.color.secondary_foreground
                    )
                )
                // The captured position is the one at bind time; the listener is replaced on every
                // bind, so a rebind updates it.
                setOnClickListener {
                    val event = ChooseReason(
                        position = position,
                        returnReason = returnItem.returnReason,
                        feedback = returnItem.feedback
                    )
                    Timber.d("ReturnItemsAdapter.chooseReason.clicked:$event")
                    clickSubject.onNext(event)
                }
            }
            itemReturned.visibility = if (returnItem.isSelectable) View.GONE else View.VISIBLE
            holder.itemView.run {
                isEnabled = returnItem.isSelectable
                // Rows that cannot be selected are disabled and dimmed to 45 percent opacity.
                alpha = returnItem.isSelectable.then(1f) ?: 0.45f
                setOnClickListener {
                    Timber.d("ReturnItemsAdapter.itemSelection.clicked:$position")
                    clickSubject.onNext(Selection(position = position))
                }
            }
            checkbox.run {
                isChecked = returnItem.isSelected
                setOnClickListener {
                    Timber.d("ReturnItemsAdapter.checkBoxSelection.clicked:$position")
                    clickSubject.onNext(Selection(position = position))
                }
            }

            // The image width depends on the right-hand drawable's measured size, so loading waits
            // until just before the first draw and the listener removes itself so it runs once.
            (checkbox.tag as? Target)?.let { picasso.cancelRequest(it) }
            returnItem.assetDTO?.let { assetDTO ->
                checkbox.viewTreeObserver.addOnPreDrawListener(object :
                    ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        Timber.i("ReturnItemsAdapter.onPreDraw:")
                        checkbox.viewTreeObserver.removeOnPreDrawListener(this)
                        // index 2 is the right-hand compound drawable
                        checkbox.compoundDrawables.getOrNull(2)?.let { currentDrawable ->
                            val intrinsicWidth = currentDrawable.intrinsicWidth

                            Timber.i("ReturnItemsAdapter.onBindViewHolder:compoundDrawables:${checkbox.compoundDrawables.size}")

                            // No URL from the helper falls back to the blue logo; a failed
                            // download falls back to the red one.
                            scene7ImageHelper.loadListProductImage(
                                intrinsicWidth,
                                assetDTO.assetName,
                                assetDTO.recipeCode
                            )?.let { url ->
                                Timber
                                    .i("ReturnItemsAdapter.onBindViewHolder.scene7ImageHelper:$url")
                                // The Target is kept in the checkbox tag, so Picasso's weak
                                // reference to it stays valid until the callback arrives.
                                picasso
                                    .load(url)
                                    .into(object : Target {
                                        override fun onBitmapFailed(
                                            e: Exception?,
                                            errorDrawable: Drawable?
                                        ) {
                                            Timber.e(
                                                e,
                                                "ReturnItemsAdapter.onBitmapFailed:"
                                            )
                                            checkbox.setCompoundDrawablesWithIntrinsicBounds(
                                                0,
                                                0,
                                                R.drawable.ua_logo_red,
                                                0
                                            )
                                        }

                                        override fun onBitmapLoaded(
                                            bitmap: Bitmap?,
                                            from: Picasso.LoadedFrom?
                                        ) {
                                            Timber.i(
                                                "ReturnItemsAdapter.onBitmapLoaded:"
                                                        + " bitmap:$bitmap, from:$from"
                                            )
                                            checkbox.setCompoundDrawablesWithIntrinsicBounds(
                                                null,
                                                null,
                                                BitmapDrawable(
                                                    holder.itemView.context.resources,
                                                    bitmap
                                                ),
                                                null
                                            )
                                        }

                                        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                                            Timber.i(
                                                "ReturnItemsAdapter.onPrepareLoad:"
                                                        + placeHolderDrawable
                                            )
                                            checkbox.setCompoundDrawablesWithIntrinsicBounds(
                                                0,
                                                0,
                                                R.drawable.ua_logo_placeholder,
                                                0
                                            )
                                        }
                                    }.also { checkbox.tag = it })
                            } ?: kotlin.run {
                                checkbox.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.ua_logo_blue,
                                    0
                                )
                            }
                        }
                        return true
                    }
                })
            } ?: kotlin.run {
                // Items without asset details always show the default logo, which also clears an
                // image left by a recycled row.
                checkbox.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ua_logo,
                    0
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnItemViewHolder {
        val viewBinding =
            ListItemReturnsBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

        return ReturnItemViewHolder(viewBinding)
    }

    // Reports a quantity change for one SKU while skipping the position it was created with.
    private inner class LatchedItemSelectionListener(
        private var positionLatch: Int,
        private var sku: String
    ) :
        AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            parent
                ?.takeIf { positionLatch != position }
                ?.let { adapterView ->
                    adapterView
                        .getItemAtPosition(position)
                        ?.let { item ->
                            (item as? Int)?.let { quantity ->
                                Timber.d("ReturnItemsAdapter.quantitySelection.clicked: $quantity")
                                // Here position is the spinner index, not the row index, so
                                // it carries the chosen quantity minus one; a receiver must rely
                                // on sku to find the row.
                                clickSubject.onNext(
                                    Quantity(position = position, sku = sku)
                                )
                            }
                        }
                }
        }

        /**
         * Nothing is emitted when the selection clears.
         */
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}
