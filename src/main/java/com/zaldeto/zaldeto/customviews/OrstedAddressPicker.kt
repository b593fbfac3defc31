package com.zaldeto.zaldeto.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zaldeto.zaldeto.databinding.ViewCustomSelectorBinding
import com.zaldeto.zaldeto.store.Store
import io.reactivex.rxjava3.disposables.CompositeDisposable

// Shows the selected address in its selectorTitle (view_custom_selector, which screens bind from their root);
// screens listen to its clicks to open the address picker
class OrstedAddressPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val disposeBag = CompositeDisposable()
    private val selectorBinding = ViewCustomSelectorBinding.inflate(LayoutInflater.from(context), this)

    init {
        isClickable = true
        isFocusable = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Store.connect({ it.selectedDelivery?.street }, disposeBag).subscribe { selectorBinding.selectorTitle.text = it }
    }

    override fun onDetachedFromWindow() {
        disposeBag.clear()
        super.onDetachedFromWindow()
    }
}
