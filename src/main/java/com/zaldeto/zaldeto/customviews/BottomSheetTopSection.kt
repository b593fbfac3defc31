/*
 * BottomSheetTopSection is a ConstraintLayout that inflates the bottom-sheet top section. It
 * exposes only the close button's taps, as an RxBinding Observable that emits Unit for each click
 * once subscribed.
 */
package com.zaldeto.zaldeto.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaldeto.zaldeto.databinding.ViewBottomsheetTopSectionBinding
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable

class BottomSheetTopSection @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewBottomsheetTopSectionBinding.inflate(LayoutInflater.from(context), this)

    fun closeClicks(): Observable<Unit> {
        return binding.closeButton.clicks()
    }
}
