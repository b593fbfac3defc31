/*
 * Builds a form screen at runtime from a list of component descriptions and sends the entered
 * values back as FormComponentModel objects. onViewBound hands the toolbar title clicks to the
 * view model as input. The view model then answers through handleEvent. A RenderView output sets
 * the header and calls renderComponents, which creates one custom view per described component and
 * appends it to the shared components list. Later outputs (date chosen, address picked, validation
 * errors, submit clicks, button state) find their targets in that list by componentId. The level
 * counter is also shared: each rendered element takes the next level as its fade-in delay.
 */
package com.zaldeto.zaldeto.screens.formpage

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.customviews.FormComponentDatePicker
import com.zaldeto.zaldeto.customviews.formcomponents.FormComponent
import com.zaldeto.zaldeto.customviews.formcomponents.FormComponentAddressPicker
import com.zaldeto.zaldeto.customviews.formcomponents.FormComponentCheckbox
import com.zaldeto.zaldeto.customviews.formcomponents.FormComponentInputNumeric
import com.zaldeto.zaldeto.customviews.formcomponents.FormComponentInputText
import com.zaldeto.zaldeto.customviews.formcomponents.FormComponentMyAddress
import com.zaldeto.zaldeto.customviews.formcomponents.FormComponentSubmitButton
import com.zaldeto.zaldeto.databinding.ViewFormPageBinding
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.model.network.form.ComponentType
import com.zaldeto.zaldeto.model.network.form.FormComponentModel
import com.zaldeto.zaldeto.model.network.personalinformation.FormAction
import com.zaldeto.zaldeto.util.fadeIn
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.getContext
import com.zaldeto.zaldeto.util.getDelayForLevel
import com.jakewharton.rxbinding4.view.clicks
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate
import dk.adaptmobile.amkotlinutil.extensions.dpToPixels
import dk.adaptmobile.amkotlinutil.extensions.gone
import dk.adaptmobile.amkotlinutil.extensions.visibleIf

class FormPageView() : BaseView<ViewFormPageBinding, FormPageViewModel>(FormPageViewClosure) {
    /**
     * The no-argument constructor leaves this unset, so setViewModel can only read it after the
     * secondary constructor has assigned it.
     */
    private var formId: FormAction by ArgumentDelegate()
    /**
     * Kept in the order the components were rendered; every lookup by componentId and every
     * dependent-visibility search scans this list.
     */
    private var components = emptyList<FormComponent<*>>()
    /**
     * Never reset, so the delays keep rising across repeated RenderView outputs. On the first
     * render the toolbar uses 1, the components take 2, 3 and so on, and the body takes the next
     * value after the last component.
     */
    private var level = 1

    constructor(formId: FormAction) : this() {
        this.formId = formId
    }

    override fun onViewBound(view: View, activity: Activity) {
        // Without an application context nothing is wired, so neither the keyboard offset nor the
        // title click events are set up.
        val context = applicationContext ?: return
        animateInputComponentOnKeyBoardAction(view, context)
        // The click stream may be null when the toolbar has no title view; the Events input is
        // sent either way.
        viewModel.input.onNext(
            FormPageViewModel.Input.Events(
                binding.toolbar.titleView?.clicks()
            )
        )
    }

    // Lifts the content while the soft keyboard is visible
    private fun animateInputComponentOnKeyBoardAction(
        view: View,
        applicationContext: Context
    ) {
        // Runs on every insets change, so the offset is set again each time the keyboard appears
        // or hides.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val offset =
                if (insets.isVisible(WindowInsetsCompat.Type.ime())) -80 else 0
            // The content moves up by 80 dp while the IME is visible and returns to 0 otherwise;
            // the listener returns the insets unchanged so other listeners still receive them.
            binding.root
                .animate()
                .translationY(offset.dpToPixels(applicationContext))
            insets
        }
    }

    override fun setViewModel(): FormPageViewModel {
        // Reads formId, so formId must already be set when the base class asks for the view model.
        return FormPageViewModel(form = formId)
    }

    override fun handleEvent(output: BaseViewModel.IOutput) {
        if (output is FormPageViewModel.Output.RenderView) {
            // Everything else in the header and the components is set up only in the callback,
            // after the styled body text has been applied.
            binding.body.setText(
                text = output.formPageViewData.body,
                stylesheetName = "andel_regular_16px_black.css"
            ) {
                binding.apply {
                    toolbar.title = output.formPageViewData.btnBack
                    toolbar.setNavigationContentDescription(output.formPageViewData.btnBack)
                    title.text = output.formPageViewData.title
                    // The toolbar and its title view share one delay level; level is raised once
                    // afterwards.
                    toolbar.fadeInIfInvisible(getDelayForLevel(level))
                    toolbar.titleView?.fadeInIfInvisible(getDelayForLevel(level))
                    level++
                    renderComponents(output.formPageViewData)
                    body.fadeInIfInvisible(getDelayForLevel(level))
                    level++
                }
            }
        } else if (output is FormPageViewModel.Output.OnDateChosen) {
            val dateComponent =
                components.first { it.componentId == output.componentId } as? FormComponentDatePicker
            dateComponent?.setText(output.date)
            // Dependents are faded in only when the date picker has a value; unlike the address
            // case, their isNotShown flag is left unchanged.
            components.filter { dateComponent?.componentId == it.dependentOnComponentId }
                .forEach { dependentComponent ->
                    dateComponent?.value?.let {
                        dependentComponent.fadeIn(800)
                    }
                }
        } else if (output is FormPageViewModel.Output.OnButtonClicks) {
            // Hidden components are validated too, because the whole list is partitioned.
            val (valid, invalid) = components.partition { it.isValid() }
            invalid.forEach { it.showError() }

            // A single invalid component blocks the submit; only the errors are shown.
            if (invalid.isEmpty()) {
                val components = valid.mapNotNull { component ->
                    val componentId = component.componentId ?: return
                    when (component) {
                        is FormComponentAddressPicker -> {
                            // Empty or null addresses produce no model; mapNotNull drops them.
                            component.value?.takeIf { it.isNotEmpty() }?.let { FormComponentModel(componentId, dawaAddressId = it) }
                        }
                        is FormComponentCheckbox -> {
                            // A checkbox is sent only while it is marked as shown. Address
                            // dependents change that flag in updateAddress and afterCleared.
                            if (component.isNotShown.not()) {
                                FormComponentModel(componentId, booleanValue = component.value)
                            } else {
                                null
                            }
                        }
                        is FormComponentInputText -> {
                            component.value?.takeIf { it.isNotEmpty() }?.let { FormComponentModel(componentId, textValue = it) }
                        }
                        is FormComponentInputNumeric -> {
                            // A null numeric value sends nothing.
                            component.value?.toInt()?.let { value ->
                                FormComponentModel(componentId, numericValue = value)
                            }
                        }
                        is FormComponentDatePicker -> {
                            component.value?.takeIf { it.isNotEmpty() }?.let { FormComponentModel(componentId, dateValue = it) }
                        }
                        else -> null
                    }
                }
                // Here components is the local list of models, which shadows the field of rendered
                // views.
                viewModel.input.onNext(FormPageViewModel.Input.SubmitForm(components))
            }
        } else if (output is FormPageViewModel.Output.OnAddressPickerItemClick) {
            (components.first { it.componentId == output.componentId } as? FormComponentAddressPicker)?.let { addressPicker ->
                addressPicker.updateAddress(
                    output.addressSuggestion,
                    output.id,
                    viewModel,
                    output.componentId,
                    output.addressType,
                    output.isSingleEntranceAddress
                ) {
                    components.filter { addressPicker.componentId == it.dependentOnComponentId }
                        .forEach { dependentComponent ->
                            addressPicker.value?.let {
                                dependentComponent.fadeIn(800)
                                // Clearing isNotShown here lets a dependent checkbox be included
                                // on submit.
                                dependentComponent.isNotShown = false
                            }

                        }
                }
            }

        } else if (output is FormPageViewModel.Output.ShowValidationErrors) {
            // Only components whose ids appear in the error list show an error; the others keep
            // their current state.
            components.filter { output.errors.contains(it.componentId) }
                .forEach { it.showError() }
        } else if (output is FormPageViewModel.Output.IsSubmitButtonEnabled) {
            // Only the first submit button in render order is updated.
            val submitButton = components.filterIsInstance<FormComponentSubmitButton>().firstOrNull()
            submitButton?.isEnabled(output.isEnabled)
        }
    }

    private fun renderComponents(formPageViewData: FormPageViewData) {
        // The hosting activity must be a FragmentActivity; the cast throws otherwise. The date
        // picker is the only component that receives it.
        val activity = activity as FragmentActivity
        formPageViewData.components.forEach { component ->
            when (component.type) {
                ComponentType.DATE -> {
                    val dateComponent =
                        FormComponentDatePicker(
                            activity,
                            getContext(binding),
                            component,
                            formPageViewData.publicHolidays,
                            viewModel
                        )
                    // A new list is assigned, so closures that read the field later see components
                    // rendered after them as well.
                    components = components.plus(dateComponent)
                    binding.formContainer.addView(dateComponent)
                    // The fade-in is started even for hidden components; gone is applied after it.
                    dateComponent.fadeIn(getDelayForLevel(level))
                    if (component.isNotShown) {
                        dateComponent.gone()
                    }
                    level++
                }
                ComponentType.TEXT -> {
                    val inputComponent =
                        FormComponentInputText(getContext(binding), component)
                    components = components.plus(inputComponent)
                    binding.formContainer.addView(inputComponent)
                    inputComponent.fadeIn(getDelayForLevel(level))
                    // Dependents are shown while the text is non-empty, but only once the
                    // component reports a non-null value.
                    inputComponent.afterTextChanges = { text ->
                        components.filter { inputComponent.componentId == it.dependentOnComponentId }
                            .forEach { dependentComponent ->
                                inputComponent.value?.let {
                                    dependentComponent.visibleIf(text.isNotEmpty())
                                }
                            }
                    }
                    if (component.isNotShown) {
                        inputComponent.gone()
                    }
                    level++
                }
                ComponentType.NUMERIC -> {
                    val inputComponent =
                        FormComponentInputNumeric(getContext(binding), component)
                    components = components.plus(inputComponent)
                    binding.formContainer.addView(inputComponent)
                    inputComponent.fadeIn(getDelayForLevel(level))
                    // Same dependency rule as TEXT: dependents follow whether the typed text is
                    // empty.
                    inputComponent.afterTextChanges = { text ->
                        components.filter { inputComponent.componentId == it.dependentOnComponentId }
                            .forEach { dependentComponent ->
                                inputComponent.value?.let {
                                    dependentComponent.visibleIf(text.isNotEmpty())
                                }
                            }
                    }
                    if (component.isNotShown) {
                        inputComponent.gone()
                    }
                    level++
                }
                ComponentType.CHECKBOX -> {
                    val checkboxComponent =
                        FormComponentCheckbox(getContext(binding), component)
                    components = components.plus(checkboxComponent)
                    binding.formContainer.addView(checkboxComponent)
                    checkboxComponent.fadeIn(getDelayForLevel(level))
                    // Dependents follow the checked state, but only while the checkbox value is
                    // non-null.
                    checkboxComponent.isChecked = { isChecked ->
                        components.filter { checkboxComponent.componentId == it.dependentOnComponentId }
                            .forEach { dependentComponent ->
                                checkboxComponent.value?.let {
                                    dependentComponent.visibleIf(isChecked)
                                }
                            }
                    }
                    if (component.isNotShown) {
                        checkboxComponent.gone()
                    }
                    level++
                }
                ComponentType.SUBMIT_BUTTON -> {
                    val submitButton =
                        FormComponentSubmitButton(getContext(binding), component, viewModel)
                    components = components.plus(submitButton)
                    binding.formContainer.addView(submitButton)
                    submitButton.fadeIn(getDelayForLevel(level))
                    if (component.isNotShown) {
                        submitButton.gone()
                    }
                    level++
                }
                ComponentType.MY_ADDRESS -> {
                    val myAddressComponent =
                        FormComponentMyAddress(getContext(binding), component)
                    components = components.plus(myAddressComponent)
                    binding.formContainer.addView(myAddressComponent)
                    myAddressComponent.fadeIn(getDelayForLevel(level))
                    if (component.isNotShown) {
                        myAddressComponent.gone()
                    }
                    level++
                }
                ComponentType.ADDRESS -> {
                    val addressPickerComponent =
                        FormComponentAddressPicker(
                            getContext(binding),
                            component,
                            viewModel
                        )
                    components = components.plus(addressPickerComponent)
                    binding.formContainer.addView(addressPickerComponent)
                    addressPickerComponent.fadeIn(getDelayForLevel(level))
                    // After a clear, both visibility and isNotShown follow the new value. An empty
                    // or null address hides dependents and excludes dependent checkboxes from the
                    // submit.
                    addressPickerComponent.afterCleared = {
                        components.filter { addressPickerComponent.componentId == it.dependentOnComponentId }
                            .forEach { dependentComponent ->
                                dependentComponent.visibleIf(!addressPickerComponent.value.isNullOrEmpty())
                                dependentComponent.isNotShown = addressPickerComponent.value.isNullOrEmpty()
                            }
                    }
                    if (component.isNotShown) {
                        addressPickerComponent.gone()
                    }
                    level++
                }
                // Nothing is added for unknown types and level is not raised, so the next
                // component reuses that delay.
                ComponentType.UNKNOWN -> LogManager.log(Throwable("Unknown component type on formPage"))
            }
        }
    }
}
