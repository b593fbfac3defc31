/*
 * Inflates the price screen's view binding and is passed to the base bottom sheet as its binding
 * factory.
 */
package com.zaldeto.zaldeto.screens.price

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaldeto.zaldeto.databinding.ViewPriceBinding

internal object PriceViewClosure : Function3<LayoutInflater, ViewGroup?, Boolean, ViewPriceBinding>
{
    override fun invoke(
        inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ): ViewPriceBinding = ViewPriceBinding.inflate(inflater, container, attachToParent)
}
