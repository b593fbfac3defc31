package com.zaldeto.zaldeto.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zaldeto.zaldeto.store.Store
import io.reactivex.rxjava3.disposables.CompositeDisposable

// Shows the selected address; screens listen to its clicks to open the address picker
class OrstedAddressPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private val disposeBag = CompositeDisposable()

    init {
        isClickable = true
        isFocusable = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Store.connect({ it.selectedDelivery?.street }, disposeBag).subscribe { text = it }
    }

    override fun onDetachedFromWindow() {
        disposeBag.clear()
        super.onDetachedFromWindow()
    }
}
