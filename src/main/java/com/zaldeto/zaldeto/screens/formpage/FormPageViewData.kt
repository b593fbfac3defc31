/*
 * Builds the form screen's display data from a form response and a public-holidays response,
 * copying the title, body, back-button text and holiday dates across unchanged.
 */
package com.zaldeto.zaldeto.screens.formpage

import com.zaldeto.zaldeto.model.network.form.FormResponse
import com.zaldeto.zaldeto.model.network.form.PublicHolidaysResponse
import java.util.Date

data class FormPageViewData(val title: String, val body: String, val components: List<ComponentViewData>, val publicHolidays: List<Date>, val btnBack: String) {

    constructor(formPageResponse: FormResponse, publicHolidaysResponse: PublicHolidaysResponse) :
            this(formPageResponse.title,
                formPageResponse.body,
                formPageResponse.components.map { ComponentViewData(it, formPageResponse.components)},
                publicHolidaysResponse.dates,
                formPageResponse.btnBack)
}
