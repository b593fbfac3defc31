/*
 * Drives a form page. On creation it loads the form and the public holidays together, keeps the
 * receipts, already-submitted pages and local-store settings from the form response, and hands the
 * result to a launched coroutine block. Date, button and address-picker inputs are passed straight
 * back out as outputs for the view. Submitting sends the components, disables the submit button
 * and turns an HTTP error body into component ids to highlight. On success it uses the fields kept
 * from the fetch to pick a result page, so nothing follows a submit until the fetch has succeeded.
 */
package com.zaldeto.zaldeto.screens.formpage

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.database.AppDatabase
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.AddressType
import com.zaldeto.zaldeto.model.network.form.FormBody
import com.zaldeto.zaldeto.model.network.form.FormComponentModel
import com.zaldeto.zaldeto.model.network.form.FormReceipt
import com.zaldeto.zaldeto.model.network.form.FormResponse
import com.zaldeto.zaldeto.model.network.form.PublicHolidaysResponse
import com.zaldeto.zaldeto.model.network.form.StoreFormSubmissionLocal
import com.zaldeto.zaldeto.model.network.form.SubmitError
import com.zaldeto.zaldeto.model.network.personalinformation.FormAction
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.store.Store
import com.zaldeto.zaldeto.util.doOnAndroidMain
import com.google.gson.Gson
import dk.adaptmobile.amkotlinutil.extensions.subscribeToInput
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

/**
 * The constructor's form supplies the formId used for fetching, tracking, the submit body and the
 * result route.
 */
class FormPageViewModel(internal val form: FormAction) : BaseViewModel(), KoinComponent {

    /**
     * Inputs the view sends into handleInput, each handled by a branch there.
     */
    sealed class Input : BaseViewModel.IInput {

        data class Events(
            val onBackButtonClick: Observable<Unit>?
        ) : BaseViewModel.IInput

        data class OnDateChosen(
            val date: String,
            val componentId: Int
        ) : BaseViewModel.IInput

        data class OnButtonClicks(val componentId: Int) : BaseViewModel.IInput

        data class OnAddressPickerItemClick(
                val id: String?,
                val componentId: Int,
                val addressSuggestion: String,
                val addressType: AddressType,
                val isSingleEntranceAddress: Boolean
        ) : BaseViewModel.IInput

        /**
         * The ids of these components are matched against each receipt's matchingFieldsRule once
         * the submit succeeds.
         */
        data class SubmitForm(val forms: List<FormComponentModel>) : BaseViewModel.IInput
    }

    sealed class Output : BaseViewModel.IOutput {

        data class RenderView(val formPageViewData: FormPageViewData) : BaseViewModel.IOutput

        data class OnDateChosen(
                val date: String,
                val componentId: Int
        ) : BaseViewModel.IOutput

        /**
         * Component ids taken from the server's validation error body.
         */
        data class ShowValidationErrors(val errors: List<Int>) : BaseViewModel.IOutput

        data class OnButtonClicks(val componentId: Int) : BaseViewModel.IOutput

        data class OnAddressPickerItemClick(
                val id: String?,
                val componentId: Int,
                val addressSuggestion: String,
                val addressType: AddressType,
                val isSingleEntranceAddress: Boolean
        ) : BaseViewModel.IOutput

        /**
         * Sent as false when a submit starts and as true again only when it fails. A successful
         * submit leaves the button disabled.
         */
        data class IsSubmitButtonEnabled(val isEnabled: Boolean) : BaseViewModel.IOutput
    }

    /**
     * Resolved lazily through Koin on first access.
     */
    internal val appDataBase: AppDatabase by inject()
    /**
     * Stays null until the form fetch succeeds.
     */
    internal var formAlreadySubmittedPages: List<FormReceipt>? = null
    /**
     * Result pages in the same order as their matchingFieldsRule lists. Submit completion returns
     * early while this is null.
     */
    private var formReceipts: List<FormReceipt>? = null
    /**
     * Decides whether a finished submit launches a block or routes directly. While it is null, a
     * finished submit does nothing more.
     */
    private var storeFormSubmissionLocal: StoreFormSubmissionLocal? = null

    /**
     * The fetch starts as soon as the view model is constructed, and the screen is tracked with
     * the form id as a string.
     */
    init {
        fetchForm()
        track(TrackingScreen.FormPage(form.formId.toString()))
    }

    private fun fetchForm() {
        // This may be null and is passed on as is to getForm. Submit, in contrast, refuses to run
        // without it.
        val deliveryPointUniqueId = Store.currentState().selectedDelivery?.uniqueId

        // The zip emits only when both requests succeed, as a pair of form response and holidays
        // response. If either fails, the error goes to the onError handler and no fields are set.
        Singles.zip(
                ConnectionManager.restServiceAdapt.getForm(
                        form.formId.toString(),
                        deliveryPointUniqueId
                ),
                ConnectionManager.restServiceAdapt.getPublicHolidays()
        )
                .doOnAndroidMain()
                .subscribeBy(
                        onError = FormPageViewModelFetchFormClosure,
                        onSuccess = {
                            formReceipts = it.first.formReceipts
                            formAlreadySubmittedPages = it.first.formAlreadySubmittedPages
                            storeFormSubmissionLocal = it.first.storeFormSubmissionLocal
                            scope.launch(block = FormPageViewModelFetchFormClosure2x1(this, it, it.first))
                        }
                )
    }

    /**
     * Wraps both responses into a single RenderView. Note that the holidays response is the first
     * parameter.
     */
    internal fun showFormPage(publicHolidaysResponse: PublicHolidaysResponse, formResponse: FormResponse) {
        output.onNext(
                Output.RenderView(
                        FormPageViewData(formResponse, publicHolidaysResponse)
                )
        )
    }

    /**
     * With no selected delivery the method returns silently, before the button is disabled or any
     * request is sent.
     */
    private fun submitForm(form: List<FormComponentModel>) {
        val deliveryPointUniqueId = Store.currentState().selectedDelivery?.uniqueId ?: return
        // Disabled before the request so the form can't be sent again while it is in flight.
        output.onNext(Output.IsSubmitButtonEnabled(false))

        // this.form is needed here because the parameter form shadows the constructor property.
        ConnectionManager.restServiceAdapt
                .submitForm(FormBody(this.form.formId, deliveryPointUniqueId, form))
                .doOnAndroidMain()
                .subscribeBy(
                        onError = {
                            output.onNext(Output.IsSubmitButtonEnabled(true))
                            if (it is HttpException) {
                                // Any failure while parsing, such as a missing body, malformed
                                // JSON or missing errors, is caught and logged, and no validation
                                // output is sent. Errors that aren't HTTP errors only re-enable
                                // the button.
                                try {
                                    val message = it.response()?.errorBody()?.string()
                                    val submitError = Gson().fromJson(message, SubmitError::class.java)
                                    val validationErrors = submitError.errors
                                    // For example, an error body listing components 4 and 9
                                    // produces ShowValidationErrors([4, 9]).
                                    val validationErrorIds = validationErrors.map { ve -> ve.componentId }

                                    output.onNext(Output.ShowValidationErrors(validationErrorIds))
                                } catch (exception: Exception) {
                                    LogManager.log(exception)
                                }
                            }
                        },
                        onComplete = {
                            val resultPages = formReceipts ?: return@subscribeBy
                            val storeForm = storeFormSubmissionLocal ?: return@subscribeBy

                            val pageIndex = findResultPageIndex(form.map { component -> component.id }, resultPages.map { receipt -> receipt.matchingFieldsRule })

                            if (storeForm.shouldStore) {
                                // Passes the submitted components, this view model, the result
                                // pages and the chosen index to the launched block.
                                scope.launch(block = FormPageViewModelSubmitFormClosure2x1(form, this, resultPages, pageIndex))
                            } else {
                                // Routes to the chosen receipt together with the form id.
                                routing.onNext(Routing.FormResult(resultPages[pageIndex], this.form.formId))
                            }
                        }
                )
    }

    /**
     * Returns the index of the result page for a set of submitted component ids. For example,
     * submitted [3, 1] with rules [[2], [1, 3], []] sorts to [1, 3], which matches index 1.
     * Submitted [2, 5] matches no rule, so the empty rule at index 2 is chosen. Duplicates count,
     * so [1, 1] does not equal [1].
     */
    internal fun findResultPageIndex(submittedFields: List<Int>, matchingFieldRules: List<List<Int>>): Int {
        val sortedSubmittedFields = submittedFields.sorted()
        val matchingFieldsRulesSorted = matchingFieldRules.map { it.sorted() }

        /*
        * Result pages are a 1-1 relation with the matching fields rules.
        * The result page at index i belongs to the matching fields rule at index i,
        * so we look for the rule equal to the submitted fields, ignoring order.
        * */
        matchingFieldsRulesSorted.indexOf(sortedSubmittedFields).let {
            // indexOf gives the first equal rule, so a later duplicate rule is never chosen.
            if (it != -1) {
                // matching fields rule found for the submitted fields
                return it
            }
        }

        /* If we get here no matching fields rule equals the submitted fields.
        * We then look for the empty rule, which is the fallback rule. */
        val nullElementIndex = matchingFieldRules.indexOfFirst { it.isEmpty() }
        // Only the first empty rule counts if there are several.
        if (nullElementIndex != -1) {
            // empty fallback rule found
            return nullElementIndex
        }

        /* No matching rule and no empty fallback rule, so the first result page is used. */
        return 0
    }

    /**
     * Date, button and address-picker inputs are sent back out unchanged as the matching outputs.
     * Any other IInput type is ignored.
     */
    override fun handleInput(input: BaseViewModel.IInput) {
        when (input) {
            is Input.Events -> handleEvents(input)
            is Input.OnDateChosen -> output.onNext(Output.OnDateChosen(input.date, input.componentId))
            is Input.OnButtonClicks -> output.onNext(Output.OnButtonClicks(input.componentId))
            is Input.OnAddressPickerItemClick -> output.onNext(
                    Output.OnAddressPickerItemClick(
                            input.id,
                            input.componentId,
                            input.addressSuggestion,
                            input.addressType,
                            input.isSingleEntranceAddress
                    )
            )
            is Input.SubmitForm -> submitForm(input.forms)
        }
    }

    /**
     * A null back-button stream is skipped. Otherwise every click routes back until disposeBag
     * disposes the subscription.
     */
    private fun handleEvents(input: Input.Events) {
        input.onBackButtonClick?.subscribeToInput(disposeBag) {
            routing.onNext(Routing.Back())
        }
    }
}
