/*
 * Enumerates three loading presentation styles that carry no values or behaviour.
 */
package com.zaldeto.zaldeto.model.types

enum class LoadingType {
    SKELETON,
    SIMPLE,
    FAST
}
