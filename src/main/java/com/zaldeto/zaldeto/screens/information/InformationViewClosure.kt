/*
 * Exposes the generated binding's inflate as a singleton function taking an inflater, an optional
 * parent and an attach flag.
 */
package com.zaldeto.zaldeto.screens.information

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaldeto.zaldeto.databinding.ViewPersonalInfoBinding

internal object InformationViewClosure :
    (LayoutInflater, ViewGroup?, Boolean) -> ViewPersonalInfoBinding by (ViewPersonalInfoBinding::inflate)
