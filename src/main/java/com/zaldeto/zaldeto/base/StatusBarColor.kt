/*
 * Tags a class with a colour int that can be read by reflection at run time.
 */
package com.zaldeto.zaldeto.base

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class StatusBarColor(
    val colorInt: Int
)
