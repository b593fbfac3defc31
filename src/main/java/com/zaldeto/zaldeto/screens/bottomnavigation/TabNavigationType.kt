/*
 * Pairs each bottom navigation tab with its menu item id.
 */
package com.zaldeto.zaldeto.screens.bottomnavigation

import com.zaldeto.zaldeto.R

enum class TabNavigationType(val value: Int) {
  HOME(R.id.home),
  CONSUMPTION(R.id.consumption),
  SAVECO2(R.id.saveCO2),
  PAYMENT(R.id.payment),
  HELP(R.id.help),
}
