/*
 * Turns an InformationFlowEvCarPageResponse into display state for the EV car step: three page
 * models plus shared navigation settings, with TextManager passed only to the number-of-cars page.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.evcar

import com.zaldeto.zaldeto.managers.TextManager
import com.zaldeto.zaldeto.model.InformationFlowEvCarPageResponse
import com.zaldeto.zaldeto.model.InformationFlowNextButton

/**
 * Each page model takes the button data it needs, while the top-level fields drive the shared
 * back, next and skip controls.
 */
data class EvCarViewData(
    val haveEvCarPage: HaveEvCarPageViewData,
    val numberOfEvCarsPage: NumberOfEvCarsPageViewData,
    val numberOfKmInEvCarPage: NumberOfKmInEvCarPageViewData,
    val backBtn: String,
    val isBackButtonShown: Boolean,
    val nextBtnLabel: String,
    val showAnimation: Boolean,
    val nextBtn: InformationFlowNextButton,
    val skipBtn: InformationFlowNextButton?,
    val isSkipButtonShown: Boolean,
) {
    /**
     * A null back button becomes an empty label with isBackButtonShown false, but a null skip
     * button stays null and only clears isSkipButtonShown; the first two pages get nextBtnLabel,
     * the kilometre page gets nextBtn.
     */
    constructor(
        evCarPageResponse: InformationFlowEvCarPageResponse,
        textManager: TextManager
    ): this(
        haveEvCarPage = HaveEvCarPageViewData(evCarPageResponse.haveEvCarPage, evCarPageResponse.nextBtnLabel),
        numberOfEvCarsPage = NumberOfEvCarsPageViewData(
            evCarPageResponse.numberOfEvCarsPage, evCarPageResponse.nextBtnLabel, textManager
        ),
        numberOfKmInEvCarPage = NumberOfKmInEvCarPageViewData(
            evCarPageResponse.numberOfKmInEvCarPage, evCarPageResponse.nextBtn
        ),
        backBtn = evCarPageResponse.backBtn ?: "",
        isBackButtonShown = evCarPageResponse.backBtn != null,
        nextBtnLabel = evCarPageResponse.nextBtnLabel,
        showAnimation = evCarPageResponse.showAnimation,
        nextBtn = evCarPageResponse.nextBtn,
        skipBtn = evCarPageResponse.skipBtn,
        isSkipButtonShown = evCarPageResponse.skipBtn != null
    )
}
