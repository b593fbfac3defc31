/*
 * Turns each Routing value it receives into an action on the held BaseView: it opens an outbound
 * link, goes back, switches a bottom-navigation tab or pushes a controller onto a Conductor
 * router. Routing.Target values are not carried out directly. Most are translated into a more
 * specific Routing and emitted back into the view model's routing subject, so they are handled
 * again wherever that subject is consumed. Outbound links always go through
 * baseView.outboundLinkManager, and the Activity is read only to resolve string resources.
 */
package com.zaldeto.zaldeto.base

import android.app.Activity
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.model.ConsentViewOpenedFrom
import com.zaldeto.zaldeto.model.ErrorMessage
import com.zaldeto.zaldeto.model.WebsiteData
import com.zaldeto.zaldeto.model.network.personalinformation.FormAction
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.screens.bottomnavigation.BottomNavigationView
import com.zaldeto.zaldeto.screens.bottomnavigation.TabNavigationType
import com.zaldeto.zaldeto.screens.contentpage.ContentViewModel
import com.zaldeto.zaldeto.screens.forgotpassword.ForgotPasswordType
import com.zaldeto.zaldeto.store.Selector
import com.zaldeto.zaldeto.store.Store
import com.bluelinelabs.conductor.Router
import dk.adaptmobile.amkotlinutil.extensions.AnimationType
import dk.adaptmobile.amkotlinutil.extensions.getLastController
import dk.adaptmobile.amkotlinutil.extensions.pushView
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch

/**
 * Keeps the view and the activity for as long as it is subscribed; the activity is read only
 * through getString.
 */
internal class BaseViewControllerLifeCycleListenerPostCreateViewClosure1x3x2(
    private val baseView: BaseView<*, *>,
    private val activity: Activity,
) : Consumer<Routing> {
    /**
     * Checks the subtypes in order: ExternalStringUrl, External, Back, TabNavigation, Target. Any
     * other Routing falls through to the push branch, which reads the controller and push options
     * that every Routing exposes.
     */
    override fun accept(routing: Routing) {
        // A ready URL string is wrapped with its web target type and handed to the link manager.
        if (routing is Routing.ExternalStringUrl) {
            baseView.outboundLinkManager.handleLink(
                WebsiteData(
                    routing.link,
                    routing.webTargetType
                )
            )
        } else if (routing is Routing.External) {
            // Here link is a string resource id, so it is resolved through the activity before it
            // is handled.
            baseView.outboundLinkManager.handleLink(
                WebsiteData(
                    activity.getString(routing.link),
                    routing.webTargetType
                )
            )
        } else if (routing is Routing.Back) {
            // Passes the requested step count and any result data to goBack.
            baseView.goBack(routing.amount, routing.data)
        } else if (routing is Routing.TabNavigation) {
            // Tries the direct parent as the tab host first, then the last controller on this
            // view's router. If neither is a BottomNavigationView, the request is dropped and only
            // logged.
            if (baseView.parentController is BottomNavigationView) {
                (baseView.parentController as? BottomNavigationView)?.navigateToItem(routing.item.value)
            } else if (getLastController(baseView.router) is BottomNavigationView) {
                (getLastController(baseView.router) as? BottomNavigationView)?.navigateToItem(routing.item.value)
            } else {
                LogManager.log(Throwable("Called Routing.TabNavigation when not in tabController"))
            }
        } else if (routing is Routing.Target) {
            // Computed once and passed to the destinations that take a parent flag. The push
            // branch below later reads that flag to choose between the parent's router and this
            // view's own router.
            val hasParent = baseView.parentController != null
            // The else branch does nothing, so a target not listed here is ignored silently,
            // unlike UNKNOWN, which shows an error.
            when (routing.target) {
                // The nullable cast plus elvis turns missing data into 0. Non-null data that is
                // not an Int throws ClassCastException.
                RoutingTarget.RECEIPT_PAGE -> baseView.viewModel.routing.onNext(
                    Routing.Onboarding.Text(
                        routing.data as Int? ?: 0, routing.animationType
                    )
                )
                RoutingTarget.HOUSEHOLD_SIZE_PAGE -> baseView.viewModel.routing.onNext(Routing.Onboarding.HouseHoldSize(routing.data as Int? ?: 0))
                RoutingTarget.PRIMARY_MOTIVATION_PAGE -> baseView.viewModel.routing.onNext(
                    Routing.Onboarding.PrimaryMotivation(
                        routing.data as Int? ?: 0
                    )
                )
                RoutingTarget.ACCOMMODATION_TYPE_PAGE -> baseView.viewModel.routing.onNext(
                    Routing.Onboarding.Accommodation(
                        routing.data as Int? ?: 0
                    )
                )
                // Privacy content is looked up by the fixed identifier "privacy" rather than by a
                // passed-in id.
                RoutingTarget.PRIVACY_PAGE -> baseView.viewModel.routing.onNext(
                    Routing.Content(
                        "privacy",
                        ContentViewModel.ContentPageType.Identifier,
                        hasParent
                    )
                )
                RoutingTarget.FRONT_PAGE -> baseView.viewModel.routing.onNext(Routing.BottomNavigation())
                // Tab targets become TabNavigation routings, which the TabNavigation branch above
                // then handles once they come back through the subject.
                RoutingTarget.CONSUMPTION_PAGE -> baseView.viewModel.routing.onNext(
                    Routing.TabNavigation(
                        TabNavigationType.CONSUMPTION
                    )
                )
                // The safe cast leaves the price argument null when data is absent or is not a
                // String.
                RoutingTarget.PRICE_PAGE -> baseView.viewModel.routing.onNext(
                    Routing.Price(hasParent, routing.data as? String)
                )
                RoutingTarget.PAYMENT_METHOD_PAGE -> {
                    // Runs in the view's coroutine scope so the page fetch can suspend. The
                    // routing is emitted only after that fetch returns.
                    baseView.scope.launch {
                        // Load the payment method page first if it is not in the store yet
                        if (Store.currentState().payment?.paymentMethodPage == null) {
                            baseView.paymentActions.getPaymentMethodPage(Selector.getMeteringPointId(Store.currentState()))
                        }
                        // The metering point id is read again from the store state at the moment
                        // of emission, after any fetch.
                        baseView.viewModel.routing.onNext(Routing.Payment.Change(Selector.getMeteringPointId(Store.currentState()), hasParent))
                    }
                }
                RoutingTarget.PAYMENT_PAGE -> baseView.viewModel.routing.onNext(
                    Routing.TabNavigation(
                        TabNavigationType.PAYMENT
                    )
                )
                RoutingTarget.PREFERRED_ADDRESS_PAGE -> baseView.viewModel.routing.onNext(
                    Routing.Onboarding.Address(
                        routing.data as Int? ?: 0
                    )
                )
                RoutingTarget.FORGOT_PASSWORD_PAGE -> baseView.viewModel.routing.onNext(
                    Routing.Login.ForgotPassword(
                        ForgotPasswordType.OneTime
                    )
                )
                RoutingTarget.CHANGE_PASSWORD -> baseView.viewModel.routing.onNext(
                    Routing.Profile.ChangePassword()
                )
                RoutingTarget.LOGIN_PAGE -> {
                    baseView.viewModel.routing.onNext(
                        Routing.Login.LoginScreen(
                            parent = hasParent
                        )
                    )
                }
                RoutingTarget.CONTRACT_PAGE -> baseView.viewModel.routing.onNext(Routing.Profile.Contracts(hasParent))
                // Opens the resolved resource URL as an outbound link, passing only the URL to
                // WebsiteData.
                RoutingTarget.EL_OVERBLIK -> baseView.outboundLinkManager.handleLink(
                    WebsiteData(
                        activity.getString(
                            R.string.el_overblik
                        )
                    )
                )
                // Emits a default Routing.Back, which the Back branch above then handles.
                RoutingTarget.BACK -> baseView.viewModel.routing.onNext(Routing.Back())
                // Shows the user an error message asking them to update the app, and also logs the
                // attempt.
                RoutingTarget.UNKNOWN -> {
                    baseView.viewModel.error.onNext(ErrorMessage("Ups.. Skærmen findes ikke i den installerede version, prøv at opdatere appen."))
                    LogManager.log(Throwable("Tried to navigate to unknown routing target!"))
                }
                RoutingTarget.ENERGY_DISTRIBUTION -> baseView.viewModel.routing.onNext(
                    Routing.TabNavigation(
                        TabNavigationType.SAVECO2
                    )
                )
                // Unlike the onboarding targets, the consent id stays nullable with no default.
                RoutingTarget.CONSENT_PAGE -> baseView.viewModel.routing.onNext(
                    Routing.Consent(
                        routing.data as Int?,
                        null,
                        ConsentViewOpenedFrom.Profile,
                        hasParent
                    )
                )
                // data is hard-cast to WebsiteData, so null or any other type throws.
                RoutingTarget.WEBSITE -> baseView.outboundLinkManager.handleLink(routing.data as WebsiteData)
                // The content page is looked up by id, so data must be a non-null String.
                RoutingTarget.CONTENT_PAGE -> baseView.viewModel.routing.onNext(
                    Routing.Content(
                        routing.data as String,
                        ContentViewModel.ContentPageType.Id,
                        parent = hasParent
                    )
                )
                RoutingTarget.PUSH_SETTINGS_PAGE -> baseView.viewModel.routing.onNext(Routing.Profile.PushSettings())
                RoutingTarget.LOCAL_PUSH_SETTINGS_PAGE -> baseView.viewModel.routing.onNext(Routing.Profile.LocalPushSettings())
                // data must be a FormAction, or the cast throws.
                RoutingTarget.FORM_PAGE -> baseView.viewModel.routing.onNext(Routing.FormPage(routing.data as FormAction))
                RoutingTarget.CONSUMPTION -> baseView.viewModel.routing.onNext(Routing.Consumption())
                // The PROFILE_INFORMATION targets reuse the onboarding screens but cast data
                // strictly to Int. Missing data therefore throws, where the earlier onboarding
                // targets default to 0.
                RoutingTarget.PROFILE_INFORMATION_ACCOMMODATION_SIZE_IN_SQUARE_METERS -> baseView.viewModel.routing.onNext(
                    Routing.Onboarding.AccommodationSize(
                        routing.data as Int
                    )
                )
                // Leads to the same Address screen as PREFERRED_ADDRESS_PAGE, but without the 0
                // default.
                RoutingTarget.PROFILE_INFORMATION_PRIMARY_ADDRESS -> baseView.viewModel.routing.onNext(Routing.Onboarding.Address(routing.data as Int))
                RoutingTarget.PROFILE_INFORMATION_ACCOMMODATION_TYPE -> baseView.viewModel.routing.onNext(Routing.Onboarding.Accommodation(routing.data as Int))
                RoutingTarget.PROFILE_INFORMATION_HOUSEHOLD_SIZE -> baseView.viewModel.routing.onNext(Routing.Onboarding.HouseHoldSize(routing.data as Int))
                RoutingTarget.PROFILE_INFORMATION_PRIMARY_MOTIVATION -> baseView.viewModel.routing.onNext(
                    Routing.Onboarding.PrimaryMotivation(
                        routing.data as Int
                    )
                )
                // Uses routing.animation and falls back to Slide, whereas RECEIPT_PAGE passes
                // routing.animationType directly.
                RoutingTarget.PROFILE_INFORMATION_TEXT -> baseView.viewModel.routing.onNext(
                    Routing.Onboarding.Text(
                        routing.data as Int, routing.animation ?: AnimationType.Slide
                    )
                )
                RoutingTarget.PROFILE_INFORMATION_POWER_HEATING_METHOD -> baseView.viewModel.routing.onNext(
                    Routing.Onboarding.PowerHeatingMethod(
                        routing.data as Int
                    )
                )
                RoutingTarget.PROFILE_INFORMATION_EV_CAR_INFORMATION -> baseView.viewModel.routing.onNext(Routing.Onboarding.EvCar(routing.data as Int))
                else -> {}
            }
        } else {
            // With parent set, a view inside a child controller pushes onto its parent's stack
            // rather than its own. A view with no parent controller falls back to its own router.
            val router: Router? = if (routing.parent) {
                // A screen on the main router has no parent; its own router is the top one
                baseView.parentController?.router ?: baseView.router
            } else {
                baseView.router
            }
            // If no router is available, nothing is pushed and nothing is logged.
            if (router != null) {
                // Every push option comes from the Routing itself, so this branch applies no
                // per-screen behaviour of its own.
                pushView(
                    router = router,
                    destination = routing.controller,
                    animationType = routing.animationType,
                    removeSelfFromView = routing.removesFromViewOnPush,
                    retainSelf = routing.retain,
                    asRoot = routing.asRoot,
                    replace = routing.replace,
                    tag = routing.tag,
                    hideKeyboard = routing.hideKeyboard
                )
            }
        }
    }
}
