/*
 * Shows one customer relationship as editable phone and email fields next to a read-only customer
 * number. The data constructor fills the fields and forwards each text and focus change into the
 * caller's subjects, tagged with the relationship's `customerId`. The caller validates the values
 * and reports the result back through `showEmailError` and `showPhoneError`. Subscriptions are
 * kept in one bag that is cleared when a child view is removed.
 */
package com.zaldeto.zaldeto.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.zaldeto.zaldeto.databinding.CustomProfileRelationshipBinding
import com.zaldeto.zaldeto.model.Validation
import com.zaldeto.zaldeto.store.profile.ProfileRelationship

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject

class ProfileRelationshipView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The layout is inflated straight into this view, so its fields are children of this
     * `ConstraintLayout`.
     */
    private val binding: CustomProfileRelationshipBinding = CustomProfileRelationshipBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds all four field subscriptions and is cleared in `onViewRemoved`.
     */
    private val disposeBag = CompositeDisposable()

    constructor(
            context: Context,
            relationship: ProfileRelationship,
            mailPlaceholder: String,
            phonePlaceholder: String,
            phoneFocusSubject: PublishSubject<Pair<String, Boolean>>,
            phoneUpdatedSubject: PublishSubject<Pair<String, String>>,
            emailFocusSubject: PublishSubject<Pair<String, Boolean>>,
            emailUpdatedSubject: PublishSubject<Pair<String, String>>,
            emailContentDescription: String,
            phoneNumberContentDescription: String
    ) : this(context) {
        binding.personalInfoPhone.setupView(OrstedFieldType(
                OrstedInputType.Phone,
                phonePlaceholder,
                relationship.phone,
                phoneNumberContentDescription,
                true
        ))
        binding.personalInfoEmail.setupView(OrstedFieldType(
                OrstedInputType.Email,
                mailPlaceholder,
                relationship.email,
                emailContentDescription,
                true
        ))
        binding.personalInfoCustomerNo.text = relationship.customerId

        // Each text change is sent as its current string.
        binding.personalInfoEmail.textChanges()
                .subscribe {
                    emailUpdatedSubject.onNext(relationship.customerId to it.toString())
                }.addTo(disposeBag)

        binding.personalInfoPhone.textChanges()
                .subscribe {
                    phoneUpdatedSubject.onNext(relationship.customerId to it.toString())
                }.addTo(disposeBag)

        // Focus events carry `true` on gaining focus and `false` on losing it.
        binding.personalInfoEmail.focusChanges().subscribe {
            emailFocusSubject.onNext(relationship.customerId to it)
        }.addTo(disposeBag)

        binding.personalInfoPhone.focusChanges().subscribe {
            phoneFocusSubject.onNext(relationship.customerId to it)
        }.addTo(disposeBag)
    }

    /**
     * Shows the error text only when `valid` is false, and always updates the validated state.
     */
    fun showEmailError(valid: Boolean, emailError: String) {
        binding.personalInfoEmail.showErrorIf(!valid, emailError)
        binding.personalInfoEmail.setValidated(valid)
    }

    /**
     * `INVALID` and `INCOMPLETE` are handled the same way and show the same message; `VALID` only
     * marks the field as validated.
     */
    fun showPhoneError(valid: Validation, phoneNumberError: String) {
        when (valid) {
            Validation.VALID -> {
                binding.personalInfoPhone.setValidated(true)
            }

            Validation.INVALID -> {
                binding.personalInfoPhone.showErrorIf(true, phoneNumberError)
                binding.personalInfoPhone.setValidated(false)
            }

            Validation.INCOMPLETE -> {
                binding.personalInfoPhone.showErrorIf(true, phoneNumberError)
                binding.personalInfoPhone.setValidated(false)
            }
        }
    }

    /**
     * This runs whenever any child is removed from this layout. `clear` disposes every
     * subscription but leaves the bag able to take new ones.
     */
    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        disposeBag.clear()
    }
}
