/*
 * Records a submitted form in the app database, storing the current time, the form id and the ids
 * of the submitted components. It then routes to the receipt page at the given index. The insert
 * completes before routing, so a later fetch can already find this row.
 */
package com.zaldeto.zaldeto.screens.formpage

import com.zaldeto.zaldeto.database.entities.StoreFormSubmissionItem
import com.zaldeto.zaldeto.model.network.form.FormComponentModel
import com.zaldeto.zaldeto.model.network.form.FormReceipt
import com.zaldeto.zaldeto.screens.Routing
import kotlinx.coroutines.CoroutineScope

internal class FormPageViewModelSubmitFormClosure2x1(
    private val components: List<FormComponentModel>,
    private val viewModel: FormPageViewModel,
    private val formReceipts: List<FormReceipt>,
    private val formResultIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fieldIds: List<Int> = components.map { return@map it.id }

        val storeFormSubmissionItem =
            StoreFormSubmissionItem(
                System.currentTimeMillis(),
                viewModel.form.formId,
                fieldIds
            )

        viewModel.appDataBase.storeFormSubmission().insert(storeFormSubmissionItem)
        viewModel.routing.onNext(
            Routing.FormResult(
                formReceipts[formResultIndex],
                viewModel.form.formId
            )
        )
    }
}
