/*
 * Decides, after the form and holidays arrive, whether to show the form or route straight to a
 * result page. It takes the stored submission for the current form id from the app database, turns
 * its field ids into a result page index, and routes there when a submission is pending or the
 * stored one has not expired. Otherwise the form page is shown.
 */
package com.zaldeto.zaldeto.screens.formpage

import com.zaldeto.zaldeto.database.entities.StoreFormSubmissionItem
import com.zaldeto.zaldeto.model.network.form.FormResponse
import com.zaldeto.zaldeto.model.network.form.PublicHolidaysResponse
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.util.isNullOr0
import kotlinx.coroutines.CoroutineScope

internal class FormPageViewModelFetchFormClosure2x1(
    private val viewModel: FormPageViewModel,
    private val pair: Pair<FormResponse, PublicHolidaysResponse>,
    private val formResponse: FormResponse
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no already-submitted pages configured, it returns without showing the form or
        // routing anywhere.
        val formAlreadySubmittedPages = viewModel.formAlreadySubmittedPages
            ?: return
        val formSubmissions = viewModel.appDataBase.storeFormSubmission().getAll()

        val storeFormSubmissionItem: StoreFormSubmissionItem =
            formSubmissions.findLast { return@findLast it.formId == viewModel.form.formId } ?: run {
                viewModel.showFormPage(pair.second, formResponse)
                return
            }

        val fieldIds = storeFormSubmissionItem.fieldsSubmitted
        val formResultRule = formAlreadySubmittedPages.map { it.matchingFieldsRule }
        val formResultIndex = viewModel.findResultPageIndex(fieldIds, formResultRule)

        val hasPendingSubmission = pair.first.hasPendingSubmission

        // The flag is nullable, so only true counts as pending; null or false falls through to the
        // expiry check.
        if (hasPendingSubmission == true) {
            viewModel.routing.onNext(
                Routing.FormResult(
                    formAlreadySubmittedPages[formResultIndex],
                    viewModel.form.formId
                )
            )
            return
        }
        val expiryTime = formResponse.storeFormSubmissionLocal.expiresAfterMinutes

        if (!isNullOr0(expiryTime)) {
            // Minutes become milliseconds, so 30 gives 30 * 60 * 1000 = 1,800,000. With a null or
            // 0 expiry this check is skipped, and the stored result is always shown.
            val expirationTimeInMillis: Long = (expiryTime!! * 60 * 1000).toLong()
            if (System.currentTimeMillis() - storeFormSubmissionItem.formSubmittedTimeStamp >= expirationTimeInMillis) {
                // The stored submission has expired, so the form is shown again
                viewModel.showFormPage(pair.second, formResponse)
                return
            }
        }
        viewModel.routing.onNext(
            Routing.FormResult(
                formAlreadySubmittedPages[formResultIndex],
                viewModel.form.formId
            )
        )
    }
}
