/*
 * Wraps one nullable LoadingType as a value with data-class equality.
 */
package com.zaldeto.zaldeto

import com.zaldeto.zaldeto.model.types.LoadingType

data class LoadingState(val loadingType: LoadingType?)
