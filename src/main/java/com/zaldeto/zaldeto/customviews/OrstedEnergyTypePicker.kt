/*
 * Text view that mirrors the selected fuel type held in Store while attached to a window,
 * converted to text by EnergyType.getText.
 */
package com.zaldeto.zaldeto.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zaldeto.zaldeto.model.types.EnergyType
import com.zaldeto.zaldeto.store.Store
import io.reactivex.rxjava3.disposables.CompositeDisposable

// Shows the selected energy type; screens listen to its clicks to open the energy type picker
class OrstedEnergyTypePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private val disposeBag = CompositeDisposable()

    init {
        isClickable = true
        isFocusable = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribed on attach and cleared on detach, so a detached view stops receiving updates;
        // each reattach subscribes again.
        Store.connect({ it.selectedFuelType }, disposeBag).subscribe { text = EnergyType.getText(it, context) }
    }

    override fun onDetachedFromWindow() {
        disposeBag.clear()
        super.onDetachedFromWindow()
    }
}
