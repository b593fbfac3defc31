/*
 * Three strings that make up one page: title, body and button text.
 */
package com.zaldeto.zaldeto.model.network.co2

data class WhatIsClimateFriendlyPage(
    val pageTitle: String,
    val pageBody: String,
    val buttonText: String
)
