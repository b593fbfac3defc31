/*
 * Marks an enum constant as EnumTypeAdapter's fallback for unmatched JSON values.
 */
package com.zaldeto.zaldeto.util

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class SerializedDefaultValue()
