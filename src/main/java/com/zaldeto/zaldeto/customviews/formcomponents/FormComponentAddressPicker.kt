/*
 * Builds a form field whose value is an address id picked from search results fetched through
 * ConnectionManager.restServiceDawa. Focusing the field clears any earlier value and text, and
 * starts a debounced text watcher if none is running. Each query that passes the filter goes
 * through getDawaAddress, whose mapped results fill the GroupieAdapter list. updateAddress either
 * stores the id and final text or runs a narrower query from "adgangsadresse". Focus changes and
 * showError switch between the real and fake hint labels and their asterisks.
 */
package com.zaldeto.zaldeto.customviews.formcomponents

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.customviews.WebViewText
import com.zaldeto.zaldeto.databinding.CustomFormAddressBinding
import com.zaldeto.zaldeto.model.AddressType
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.formpage.ComponentViewData
import com.zaldeto.zaldeto.screens.formpage.FormPageViewModel
import com.zaldeto.zaldeto.util.context
import com.jakewharton.rxbinding4.widget.afterTextChangeEvents
import com.xwray.groupie.GroupieAdapter
import dk.adaptmobile.amkotlinutil.extensions.afterTextChanged
import dk.adaptmobile.amkotlinutil.extensions.doOnAndroidMain
import dk.adaptmobile.amkotlinutil.extensions.gone
import dk.adaptmobile.amkotlinutil.extensions.invisible
import dk.adaptmobile.amkotlinutil.extensions.visible
import dk.adaptmobile.amkotlinutil.extensions.visibleIf
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator

/**
 * binding is only inflated when viewData.componentId is non-null, so every member that touches
 * binding needs a component id.
 */
class FormComponentAddressPicker(context: Context, viewData: ComponentViewData, viewModel: FormPageViewModel) :
    FormComponent<String>(context) {
    private val adapter = GroupieAdapter()
    private lateinit var binding: CustomFormAddressBinding
    /**
     * Snapshot taken on each focus change, so showUnFocusState shows the labels for the text as it
     * was then.
     */
    private var isInputFieldEmpty = true
    /**
     * Non-null while the text watcher is subscribed; it is reset to null after results arrive from
     * updateAddress, so the next focus subscribes again.
     */
    private var afterTextChangeDisposable: Disposable? = null
    /**
     * Runs on focus gain and whenever the text becomes empty, so one focus on a filled field can
     * call it twice: once from the setText("") listener and once directly.
     */
    var afterCleared: () -> Unit = {}

    init {
        componentId = viewData.componentId
        dependentOnComponentId = viewData.dependsOnComponentId
        componentId?.let { componentId ->
            binding = CustomFormAddressBinding.inflate(LayoutInflater.from(context), this, true)
            binding.addressResultRecyclerView.adapter = adapter
            binding.addressResultRecyclerView.layoutManager = LinearLayoutManager(binding.context, RecyclerView.VERTICAL, false)
            binding.addressResultRecyclerView.itemAnimator = FadeInUpAnimator(DecelerateInterpolator())
            binding.hint.text = viewData.label
            binding.fakeHint.text = viewData.label
            errorText = viewData.errorLabel
            isRequired = viewData.isRequired
            binding.editText.contentDescription = viewData.voiceOver
            binding.fakeHintAsterisk.visibleIf(isRequired)

            // Focusing the field clears the previous choice and starts a new search
            binding.editText.setOnFocusChangeListener { _, isFocused ->
                if (isFocused) {
                    // The elvis operator subscribes only when no watcher is active, which keeps
                    // repeated focus gains from stacking duplicate searches.
                    afterTextChangeDisposable ?: subscribeAfterTextChangeEvent(viewModel, componentId)
                    value = null
                    binding.editText.setText("")
                    afterCleared()
                }
                binding.addressResultRecyclerView.visibleIf(isFocused && value == null && binding.editText.text.isNotEmpty())
                // Read after the text was cleared above, so it is true after any focus gain.
                isInputFieldEmpty = binding.editText.text.isEmpty()
                handleEditTextFocusState(isFocused)
            }
            binding.editText.afterTextChanged { editText ->
                if (editText.isEmpty()) {
                    afterCleared()
                }
            }
        }
    }

    private fun subscribeAfterTextChangeEvent(viewModel: FormPageViewModel, componentId: Int) {
        // Debouncing by 600 ms means typing "Main" and then pausing sends one query for "Main"
        // rather than one per letter; isDispose = false keeps the watcher alive for further
        // typing.
        afterTextChangeDisposable = binding.editText.afterTextChangeEvents()
            .debounce(600, TimeUnit.MILLISECONDS)
            .filter(FormComponentAddressPickerSubscribeAfterTextChangeEventClosure)
            .subscribe {
                getDawaAddress(it.editable.toString(), componentId, viewModel, isDispose = false)
            }
    }

    private fun hideAddressPickerList() {
        binding.addressResultRecyclerView.gone()
    }

    /**
     * adgangsAdresseId is sent as entranceId and startFrom is forwarded unchanged; the default
     * isDispose = true applies to calls from updateAddress, which end the text watcher.
     */
    private fun getDawaAddress(
        addressQuery: String,
        componentId: Int,
        viewModel: FormPageViewModel,
        adgangsAdresseId: String? = null,
        startFrom: String? = null,
        isDispose: Boolean = true
    ) {

        ConnectionManager.restServiceDawa.getAddress(
            address = addressQuery,
            startFrom = startFrom,
            entranceId = adgangsAdresseId
        )
            .doOnAndroidMain()
            .map(FormComponentAddressPickerGetDawaAddressClosure(viewModel, componentId))
            .subscribeBy(
                onError = FormComponentAddressPickerGetDawaAddressClosure2,
                onNext = {
                    adapter.updateAsync(it)
                    if (isDispose) {
                        // The watcher is disposed before setText, because the text change would
                        // otherwise fire a new debounced search for the same query.
                        afterTextChangeDisposable?.dispose()
                        afterTextChangeDisposable = null
                        binding.editText.setText(addressQuery)
                    }
                    binding.addressResultRecyclerView.visibleIf(value == null)
                }
            )
    }

    /**
     * Worked cases: ADDRESS with id "a1" becomes final; ENTRANCE_ADDRESS with a non-single
     * entrance queries that entrance from "adgangsadresse"; ENTRANCE_ADDRESS single with a null or
     * empty id matches no branch and does nothing; any other type without an id searches from
     * "adgangsadresse".
     */
    fun updateAddress(
        address: String,
        addressId: String?,
        viewModel: FormPageViewModel,
        componentId: Int,
        addressType: AddressType,
        isSingleEntranceAddress: Boolean,
        onFinalAddress: () -> Unit
    ) {
        // An id alone is final for ADDRESS, but for ENTRANCE_ADDRESS only when the entrance has a
        // single address.
        if ((!addressId.isNullOrEmpty() && addressType == AddressType.ADDRESS) || (!addressId.isNullOrEmpty() && addressType == AddressType.ENTRANCE_ADDRESS && isSingleEntranceAddress)) {
            hideAddressPickerList()
            value = addressId
            binding.addressResultRecyclerView.gone()
            binding.editText.setText(address)
            // Called only after value and the text are set, so the callback sees the final
            // address.
            onFinalAddress()
        } else if (addressType == AddressType.ENTRANCE_ADDRESS && !isSingleEntranceAddress) {
            getDawaAddress(address, componentId, viewModel, addressId, "adgangsadresse")
        } else if (addressType != AddressType.ENTRANCE_ADDRESS) {
            getDawaAddress(address, componentId, viewModel, startFrom = "adgangsadresse")
        }
    }

    private fun handleEditTextFocusState(isFocused: Boolean) {
        if (isFocused) {
            showFocusedState()
        } else {
            showUnFocusState()
        }
    }

    /**
     * Focus always shows the real hint above the field and hides the error icon and message.
     */
    private fun showFocusedState() {
        with(binding) {
            fakeHintAsterisk.invisible()
            hint.visible()
            hintAsterisk.visibleIf(isRequired)
            fakeHint.invisible()
            icon.invisible()
            errorWebview.invisible()
            editText.setBackgroundResource(R.drawable.orsted_input_border_selector)
            editText.setTextColor(ContextCompat.getColor(this@FormComponentAddressPicker.context, R.color.cod_grey))
        }
    }

    /**
     * An empty field shows the fake hint as a placeholder, and a filled one shows the real hint,
     * each with its asterisk only when required.
     */
    private fun showUnFocusState() {
        with(binding) {
            fakeHintAsterisk.visibleIf(isInputFieldEmpty && isRequired)
            hint.visibleIf(!isInputFieldEmpty)
            hintAsterisk.visibleIf(!isInputFieldEmpty && isRequired)
            fakeHint.visibleIf(isInputFieldEmpty)
        }
    }

    override fun isValid(): Boolean {
        // Passes when an id is chosen, when the field is optional, or when it is hidden, so typed
        // text without a pick fails a required field.
        return this.value != null || !isRequired || isNotShown
    }

    override fun showError() {
        with(binding) {
            fakeHintAsterisk.invisible()
            hint.visible()
            hintAsterisk.visibleIf(isRequired)
            fakeHint.invisible()
            icon.visible()
            errorWebview.visible()
            editText.setBackgroundResource(R.drawable.orsted_input_border_error_selected)
            // The error text is shown in the web view with the named stylesheet, and the trailing
            // lambda runs FormComponentAddressPickerShowErrorClosure.
            errorWebview.setText(errorText, "andel_regular_12px_burnt_sienna_red.css") {
                FormComponentAddressPickerShowErrorClosure()
            }
        }
    }
}
