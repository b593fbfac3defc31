/*
 * An alias, not a new type: any String is accepted where a CustomerId is asked for.
 */
package com.zaldeto.zaldeto.screens.information

typealias CustomerId = String
