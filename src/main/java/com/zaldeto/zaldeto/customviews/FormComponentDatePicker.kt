/*
 * Builds a form field that shows a label and calendar icon, opens a Material date picker when its
 * text is tapped, and keeps the confirmed day as its value. The picker's selectable days are
 * decided by a CalendarValidator built from the public holiday list and from minimum and maximum
 * dates that ValidatorManager derives from the field's past and future rules. On confirmation the
 * field switches to its focused style, stores the date as yyyy-MM-dd, and sends a dd-MMMM-yyyy
 * string with the component id to the view model. Visible text changes only through setText, while
 * isValid and showError serve form validation.
 */
package com.zaldeto.zaldeto.customviews

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.customviews.formcomponents.FormComponent
import com.zaldeto.zaldeto.databinding.CustomFormDatepickerBinding
import com.zaldeto.zaldeto.managers.CalendarValidator
import com.zaldeto.zaldeto.managers.ValidatorManager
import com.zaldeto.zaldeto.model.network.form.DateRules
import com.zaldeto.zaldeto.screens.formpage.ComponentViewData
import com.zaldeto.zaldeto.screens.formpage.FormPageViewModel
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import dk.adaptmobile.amkotlinutil.extensions.gone
import dk.adaptmobile.amkotlinutil.extensions.invisible
import dk.adaptmobile.amkotlinutil.extensions.visible
import dk.adaptmobile.amkotlinutil.extensions.visibleIf
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import org.koin.core.component.KoinComponent

class FormComponentDatePicker(
    activity: FragmentActivity,
    context: Context,
    viewData: ComponentViewData,
    publicHolidays: List<Date>,
    viewModel: FormPageViewModel
) :
    FormComponent<String>(context), KoinComponent {
    private lateinit var binding: CustomFormDatepickerBinding

    /**
     * Validation settings are copied from viewData here, and inflating with attach set to true
     * makes the bound views children of this component.
     */
    init {
        val inflater = LayoutInflater.from(context)
        binding = CustomFormDatepickerBinding.inflate(inflater, this, true)
        isRequired = viewData.isRequired
        errorText = viewData.errorLabel
        componentId = viewData.componentId
        dependentOnComponentId = viewData.dependsOnComponentId
        binding.textValue.contentDescription = viewData.voiceOver
        renderDatePicker(viewData)
        // Each tap builds and shows a fresh picker, so no picker state carries over between taps.
        binding.textValue.setOnClickListener {
            showCustomDatePicker(activity, viewData, viewModel, publicHolidays)
        }
    }

    private fun renderDatePicker(viewData: ComponentViewData) {
        binding.fakeHint.text = viewData.label
        binding.hint.text = viewData.label
        binding.fakeHintAsterisk visibleIf viewData.isRequired
        binding.icon.setImageResource(R.drawable.ic_calendar)
        binding.icon.visible()
    }


    fun setText(text: String) {
        binding.textValue.text = text
    }

    /**
     * Restores the normal look that showError changes: the label moves to the floating hint, the
     * error view is hidden, and the icon, border and text colour go back to their defaults.
     */
    private fun showFocusedState(isRequired: Boolean) {
        binding.fakeHintAsterisk.invisible()
        binding.hint.visible()
        binding.hintAsterisk visibleIf isRequired
        binding.fakeHint.invisible()
        binding.icon.setImageResource(R.drawable.ic_calendar)
        binding.errorWebview.invisible()
        binding.textValue.setBackgroundResource(R.drawable.orsted_input_border_selector)
        binding.textValue.setTextColor(ContextCompat.getColor(context, R.color.cod_grey))
    }

    /**
     * Turns the icon and border to their error style and renders errorText in the web view with
     * the given stylesheet; the empty callback ignores the render result.
     */
    override fun showError() {
        binding.fakeHintAsterisk.gone()
        binding.hint.visible()
        binding.hintAsterisk visibleIf isRequired
        binding.fakeHint.invisible()
        binding.icon.setImageResource(R.drawable.ic_alert)
        binding.errorWebview.visible()
        binding.textValue.setBackgroundResource(R.drawable.orsted_input_border_error_selected)

        binding.errorWebview.setText(errorText, "andel_regular_12px_burnt_sienna_red.css") {
        }
    }

    private fun showCustomDatePicker(
        activity: FragmentActivity,
        viewData: ComponentViewData,
        viewModel: FormPageViewModel,
        publicHolidays: List<Date>
    ) {
        // If either the past or the future rule is missing, the tap does nothing and no picker
        // opens.
        val pastDateRule = viewData.dateFieldProperties?.dateFieldPastDatesRule ?: return
        val futureDateRule = viewData.dateFieldProperties?.dateFieldFutureDatesRule ?: return
        val builder =
            MaterialDatePicker.Builder.datePicker()
        builder.setCalendarConstraints(
            getCalendarConstraints(
                publicHolidays,
                viewData.dateFieldProperties.dateFieldPastDatesCount,
                viewData.dateFieldProperties.dateFieldFutureDatesCount,
                pastDateRule,
                futureDateRule,
                viewData.dateFieldProperties!!.currentDayCanBeSelected
            )
        )
        val picker = builder.build()
        // The listener receives the selection as epoch milliseconds.
        picker.addOnPositiveButtonClickListener {
            showChosenDate(viewData, it, viewModel)
        }
        picker.show(activity.supportFragmentManager, "date_picker")
    }

    private fun getCalendarConstraints(
        publicHolidays: List<Date>,
        dateFieldPastDatesCount: Int?,
        dateFieldFutureDatesCount: Int?,
        dateFieldPastDatesRule: DateRules,
        dateFieldFutureDatesRule: DateRules,
        currentDayCanBeSelected: Boolean
    ): CalendarConstraints {
        // Only a validator is set, so the calendar's month range stays at the library default; the
        // validator alone decides which days can be picked, using the holidays and the computed
        // minimum and maximum.
        val constraints = CalendarConstraints.Builder()
            .setValidator(
                CalendarValidator(
                    publicHolidays,
                    ValidatorManager.getMinimumCalendarDate(dateFieldPastDatesCount, dateFieldPastDatesRule, publicHolidays),
                    ValidatorManager.getMaximumCalendarDate(dateFieldFutureDatesCount, dateFieldFutureDatesRule, publicHolidays),
                    dateFieldPastDatesRule,
                    dateFieldFutureDatesRule,
                    currentDayCanBeSelected
                )
            )
            .build()

        return constraints
    }

    private fun showChosenDate(viewData: ComponentViewData, it: Long, viewModel: FormPageViewModel) {
        showFocusedState(viewData.isRequired)
        // The picker reports the chosen day as UTC midnight, so converting in UTC keeps that day;
        // converting in a zone behind UTC would give the evening of the previous day.
        val humanReadableDate= Instant.ofEpochMilli(it)
            .atZone(ZoneId.of("UTC"))
        // The stored value uses the ISO order, while the display string uses the full month name
        // in the default locale.
        value =  humanReadableDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        val displayDate =  humanReadableDate.format(DateTimeFormatter.ofPattern("dd-MMMM-yyyy"))
        viewModel.input.onNext(FormPageViewModel.Input.OnDateChosen(displayDate, viewData.componentId))
    }

    override fun isValid(): Boolean {
        // The field passes when its value is a non-empty String, when it is optional, or when it
        // is hidden; an empty or missing value fails only for a required, shown field.
        return (value as? String)?.isNotEmpty() == true || !isRequired || isNotShown
    }
}
