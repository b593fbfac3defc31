/*
 * Lists the places a consent choice can come from, each with a lowercase title.
 */
package com.zaldeto.zaldeto.managers

enum class ConsentSource(val title: String) {
    EDIT("edit"), ONBOARDING("onboarding"), MAIN("main")
}
