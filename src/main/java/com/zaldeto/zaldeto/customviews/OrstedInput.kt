/*
 * Builds a labelled text input around an EditText, with a floating hint, an error line, a status
 * icon and a show/hide password toggle, all set up from an OrstedFieldType. The constructor
 * inflates the layout and wires the focus, text and toggle listeners. setupView must then be
 * called to apply the hint, text, input type, IME action and length limit. Error state lives in
 * isErrorShowing: showError sets it, and gaining focus or the next text edit clears the red
 * styling and resets it. Text, focus and editor-action events are exposed to callers as Rx
 * streams.
 */
package com.zaldeto.zaldeto.customviews

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ViewCustomOrstedInputBinding
import com.zaldeto.zaldeto.managers.AccessibilityManager
import com.zaldeto.zaldeto.managers.ToggleType
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.widget.editorActions
import com.jakewharton.rxbinding4.widget.textChanges
import dk.adaptmobile.amkotlinutil.extensions.afterTextChanged
import dk.adaptmobile.amkotlinutil.extensions.fadeIn
import dk.adaptmobile.amkotlinutil.extensions.gone
import dk.adaptmobile.amkotlinutil.extensions.invisible
import dk.adaptmobile.amkotlinutil.extensions.setMaxLength
import dk.adaptmobile.amkotlinutil.extensions.setTint
import dk.adaptmobile.amkotlinutil.extensions.visible
import dk.adaptmobile.amkotlinutil.extensions.visibleIf
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import androidx.constraintlayout.widget.ConstraintLayout
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OrstedInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Set by showError and cleared on focus gain or the next text change, so the error styling is
     * undone only once per error.
     */
    private var isErrorShowing: Boolean = false
    private val accessibilityManager: AccessibilityManager by inject()
    private var hasError: Boolean = false
    private val onFocusChange: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Declared before the init block, so the layout is inflated and attached before any listener
     * is wired.
     */
    private val binding: ViewCustomOrstedInputBinding = ViewCustomOrstedInputBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Captured once so that setInputType can restore it after switching between password variants,
     * since changing the input type can change the typeface.
     */
    private val originalTypeFace: Typeface = binding.orstedInputEditText.typeface
    /**
     * Null until setupView runs; the listeners treat null as a non-password field.
     */
    private var type: OrstedFieldType? = null

    init {
        init()
    }

    private fun init() {
        binding.orstedInputEditText.setOnFocusChangeListener { _, hasFocus ->
            onFocusChange.onNext(hasFocus)
            // Gaining focus always shows the floating hint and clears any error text, icon and red
            // styling.
            if (hasFocus) {
                binding.orstedInputFakeHintAsterisk.invisible()
                binding.orstedInputHint.visible()
                binding.orstedInputHintAsterisk.visible()
                binding.orstedInputFakeHint.invisible()
                binding.orstedInputIcon.setImageResource(0)
                binding.orstedInputError.invisible()
                binding.orstedInputErrorWebview.invisible()
                binding.orstedInputEditText.setBackgroundResource(R.drawable.orsted_input_border_selector)
                binding.orstedInputEditText.setTextColor(context.getColor(R.color.cod_grey))
                isErrorShowing = false
            } else {
                // On focus loss, the inline fake hint comes back only if the field is empty.
                toggleFakeHint()
            }
        }

        binding.orstedInputEditText.afterTextChanged {
            // The toggle shows only for a password field that has text, so clearing the text hides
            // it.
            binding.orstedInputShowPassword.visibleIf(it.isNotEmpty() && this.type?.isPassword() == true)
            // Typing after an error restores the normal styling once, but the error message itself
            // stays visible until focus is regained.
            if (isErrorShowing) {
                binding.orstedInputEditText.setBackgroundResource(R.drawable.orsted_input_border_selector)
                binding.orstedInputEditText.setTextColor(context.getColor(R.color.cod_grey))
                binding.orstedInputIcon.setImageResource(0)
                isErrorShowing = false
            }
        }

        // 145 = text + visible password, 129 = text + hidden password
        binding.orstedInputShowPassword.setOnClickListener {
            // Any other input type makes the click do nothing beyond putting the cursor back.
            val inputType = binding.orstedInputEditText.inputType
            val selectionStart = binding.orstedInputEditText.selectionStart
            when {
                inputType == 145 -> {
                    setInputType(129)
                    binding.orstedInputShowPassword.setText(R.string.login_show_password)
                    type?.toggleTrackingType?.let {
                        with(OrstedInputTrackingType) { it.track(ToggleType.OFF) }
                    }
                }
                inputType == 129 -> {
                    setInputType(145)
                    binding.orstedInputShowPassword.setText(R.string.login_hide_password)
                    type?.toggleTrackingType?.let {
                        with(OrstedInputTrackingType) { it.track(ToggleType.ON) }
                    }
                }
            }
            // Changing the input type can move the cursor, so the position read before the switch
            // is restored.
            binding.orstedInputEditText.setSelection(selectionStart)
        }
    }

    fun setupView(type: OrstedFieldType) {
        this.type = type
        // type is assigned first because setText fires afterTextChanged, which reads this.type.
        setText(type)
        binding.orstedInputHint.text = type.hint
        binding.orstedInputFakeHint.text = type.hint
        accessibilityManager.setInfoText(binding.orstedInputEditText, type.contentDescription ?: "")
        binding.orstedInputShowPassword.visibleIf(type.inputType is OrstedInputType.Password)
        binding.orstedInputEditText.imeOptions = type.imeAction.type
        binding.orstedInputEditText.inputType = type.inputType.type
        // A null maxLength leaves the length unlimited.
        type.maxLength?.let {
            binding.orstedInputEditText.setMaxLength(it)
        }
    }

    private fun setText(type: OrstedFieldType) {
        binding.orstedInputEditText.setText(type.text)
        // Places the cursor at the end of the preset text.
        binding.orstedInputEditText.setSelection(binding.orstedInputEditText.text.length)
        toggleFakeHint()
    }

    private fun toggleFakeHint() {
        // When the field is empty, the inline fake hint and its asterisk show; otherwise the
        // floating hint and its asterisk replace them.
        val isEmpty = binding.orstedInputEditText.length() == 0
        binding.orstedInputFakeHintAsterisk.visibleIf(isEmpty)
        binding.orstedInputHint.visibleIf(!isEmpty)
        binding.orstedInputHintAsterisk.visibleIf(!isEmpty)
        binding.orstedInputFakeHint.visibleIf(isEmpty)
    }

    fun showErrorIf(predicate: Boolean, errorMessage: String?) {
        if (predicate) {
            showError(errorMessage)
        } else {
            // A false predicate still goes through the error path with null, which hides the
            // message but shows the icon.
            showError(null)
        }
    }

    fun showError(errorMessage: Int) {
        showError(context.getString(errorMessage))
    }

    fun showError(errorMessage: String?) {
        isErrorShowing = true
        val selectionStart = binding.orstedInputEditText.selectionStart
        // A null message marks the error state, hides the message views and the toggle, and shows
        // the icon with whatever image it already holds.
        if (errorMessage == null) {
            binding.orstedInputError.invisible()
            binding.orstedInputErrorWebview.invisible()
            binding.orstedInputIcon.visible()
            binding.orstedInputShowPassword.invisible()
            hasError = true
            return
        }

        // Password fields keep the show-password toggle in place of the alert icon and skip the
        // red border and text colour.
        if (type?.isPassword() == true) {
            binding.orstedInputIcon.invisible()
            binding.orstedInputShowPassword.visible()
        } else {
            binding.orstedInputIcon.setImageResource(R.drawable.ic_alert)
            binding.orstedInputIcon.visible()
            binding.orstedInputShowPassword.invisible()
            binding.orstedInputEditText.setBackgroundResource(R.drawable.orsted_input_border_error_selected)
            binding.orstedInputEditText.setTextColor(context.getColor(R.color.burnt_sienna_red))
        }
        binding.orstedInputEditText.setSelection(selectionStart)

        // HTML errors render in the web view with the given stylesheet, and plain ones go to the
        // text view; the view not used is set to gone.
        if (type?.isErrorFieldHtml() == true) {
            binding.orstedInputErrorWebview.visible()
            binding.orstedInputError.gone()
            binding.orstedInputErrorWebview.setText(
                errorMessage,
                "andel_regular_12px_burnt_sienna_red.css"
            ) {}
            binding.orstedInputErrorWebview.fadeIn()
        } else {
            binding.orstedInputErrorWebview.gone()
            binding.orstedInputError.visible()
            binding.orstedInputError.text = errorMessage
            binding.orstedInputError.fadeIn()
        }
    }

    fun setValidated(validated: Boolean) {
        // Shows a checkmark when validated and an alert otherwise; it does not change
        // isErrorShowing.
        showIcon(if (validated) OrstedInputIcon.Checkmark else OrstedInputIcon.Alert)
    }

    /**
     * Emits the current text on subscription, then each change after it.
     */
    fun textChanges(): InitialValueObservable<CharSequence> = binding.orstedInputEditText.textChanges()

    /**
     * A hot stream, so subscribers see only the focus changes that happen after they subscribe.
     */
    fun focusChanges(): PublishSubject<Boolean> = onFocusChange

    fun editorActions(): Observable<Int> = binding.orstedInputEditText.editorActions()

    private fun showIcon(iconType: OrstedInputIcon) {
        binding.orstedInputIcon.setImageResource(iconType.icon)
        // The icon type's tint is applied with SRC_IN, which recolours only the image's opaque
        // pixels.
        binding.orstedInputIcon.setTint(iconType.tintColor, PorterDuff.Mode.SRC_IN)
        binding.orstedInputIcon.visible()
    }

    private fun setInputType(inputType: Int) {
        binding.orstedInputEditText.inputType = inputType
        binding.orstedInputEditText.typeface = originalTypeFace
    }
}
