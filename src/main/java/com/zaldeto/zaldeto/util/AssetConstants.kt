/*
 * Names of CSS asset files for text styles, named by font, size and colour.
 */
package com.zaldeto.zaldeto.util

const val ANDEL_REGULAR_16PX_CODE_GREY = "andel_regular_cod_grey_16_px.css"
const val ANDEL_REGULAR_16PX_BLACK = "andel_regular_16px_black.css"
const val ANDEL_REGULAR_12PX_BURNT_SIENNA_RED = "andel_regular_12px_burnt_sienna_red.css"
