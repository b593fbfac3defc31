package com.zaldeto.zaldeto.screens.price

import com.zaldeto.zaldeto.util.roundDownToNearestHalf

/** Maps every element with its index, also handing the original list to [callback] */
internal fun <T, R> List<T>.mapWithOriginalList(callback: (index: Int, T, originalList: List<T>) -> R): List<R> {
  return mapIndexed { index, t -> callback.invoke(index, t, this) }
}

/** Negative prices are rounded down to the nearest half, otherwise the minimum is zero */
internal fun setMinPrice(minPrice: Float): Float
{
  return if (minPrice < 0f)
  {
    minPrice.roundDownToNearestHalf()
  }
  else
  {
    0f
  }
}
