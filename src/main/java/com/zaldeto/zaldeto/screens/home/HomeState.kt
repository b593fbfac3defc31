/*
 * Holds the home part of the store state, which may be null.
 */
package com.zaldeto.zaldeto.screens.home

import com.zaldeto.zaldeto.store.State

data class HomeState(val home: State.Home?)
