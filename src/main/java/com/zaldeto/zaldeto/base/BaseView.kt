/*
 * Provides an abstract Conductor controller that ties a view binding and a view model together
 * across the controller lifecycle. A lifecycle listener added in the constructor creates the view
 * model before the view is inflated. Once the view exists, the listener restores saved state,
 * calls onViewBound, applies any StatusBarColor annotation and subscribes to the view model's
 * streams until ON_DESTROY. goBack pops controllers and hands data to the newly visible controller
 * through callback. onDestroy disposes the view model's bag, cancels the coroutine scope and
 * removes the listener.
 */
package com.zaldeto.zaldeto.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.OutboundLinkManager
import com.zaldeto.zaldeto.store.payment.PaymentActions
import com.zaldeto.zaldeto.util.hideImportantForAccessibilityOnAllExceptLast
import com.zaldeto.zaldeto.util.toBaseView
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import com.bluelinelabs.conductor.archlifecycle.LifecycleController
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import dk.adaptmobile.amkotlinutil.extensions.disposeSafe
import dk.adaptmobile.amkotlinutil.extensions.doOnAndroidMain
import dk.adaptmobile.amkotlinutil.extensions.getLastController
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Base view for using view binding [VB] and view model [VM]
 */
abstract class BaseView<VB : ViewBinding, VM : BaseViewModel>(
    private val inflateBinding: (LayoutInflater, ViewGroup, Boolean) -> VB,
) : LifecycleController(), KoinComponent {

    /**
     * Holds the bundle passed to onCreateView so postCreateView can hand it to
     * viewModel.restoreViewState once the view model exists.
     */
    open var savedViewState: Bundle? = null
    private var _binding: VB? = null
    /**
     * Assigned by the lifecycle listener in preCreateView from setViewModel, so it is not usable
     * before the first view creation.
     */
    open lateinit var viewModel: VM
    /**
     * Throws IllegalStateException when read before onCreateView has inflated the binding.
     */
    val binding get() = _binding ?: error("No binding present.")
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings, and onDestroy
     * cancels the whole scope.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    internal val outboundLinkManager: OutboundLinkManager by inject()
    val paymentActions: PaymentActions by inject()

    /**
     * Throws instead of returning null when the controller is not attached to an activity.
     */
    fun getApplicationSafe(): Application {
        return activity?.application ?: error("Activity was null")
    }

    override fun onSaveViewState(view: View, outState: Bundle) {
        // The view model's own state is merged into the bundle before the superclass saves its
        // part, and it comes back through savedViewState on the next onCreateView.
        outState.putAll(viewModel.getViewState())
        super.onSaveViewState(view, outState)
    }

    /**
     * An amount of 1, 0 or any negative value pops a single controller with the router's default
     * handling. Larger values remove that many entries from the top of the backstack and apply the
     * result with a horizontal transition. For example, an amount of 3 on [A, B, C, D, E] leaves
     * [A, B].
     */
    fun goBack(amount: Int = 1, data: Any?) {
        if (amount <= 1) {
            router.popCurrentController()
        } else {
            val allControllers = router.backstack

            for (i in 1..amount) {
                allControllers.removeAt(allControllers.lastIndex)
            }

            router.setBackstack(allControllers, HorizontalChangeHandler())
        }

        // After the pop, the new top controller receives data, and so does the top controller of
        // its last child router, when either is a BaseView.
        router.getLastController()?.toBaseView()?.let { prevController ->
            prevController.callback(data)
            prevController.childRouters.lastOrNull()?.backstack?.lastOrNull()?.controller
                ?.toBaseView()?.callback(data)
        }

        // Re-applies accessibility importance so only the now-visible controller is exposed to
        // accessibility services.
        router.hideImportantForAccessibilityOnAllExceptLast()
    }

    /**
     * No-op by default. goBack and onAttach call it so subclasses can react to results or to
     * becoming visible again.
     */
    protected open fun callback(data: Any? = null) {}

    private fun parseStatusBarAnnotation() {
        // Reads the annotation from the runtime subclass, so only annotated subclasses change the
        // status bar.
        javaClass.getAnnotation(StatusBarColor::class.java)?.also { annotation ->
            setStatusBarColor(annotation.colorInt)
        }
    }

    /**
     * colorRes is resolved as a color resource through ContextCompat. Nothing happens when the
     * controller has no activity.
     */
    fun setStatusBarColor(colorRes: Int) {
        activity?.run {
            window.apply {
                val color = ContextCompat.getColor(this@run, colorRes)

                this.statusBarColor = color

                if (useLightStatusBar(color)) {
                    // Light backgrounds get dark status bar icons, and the else branch resets
                    // systemUiVisibility to 0, which clears every other visibility flag as well.
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    decorView.systemUiVisibility = 0
                    this.statusBarColor = color
                }
            }
        }
    }

    private fun useLightStatusBar(@ColorInt color: Int): Boolean {
        // Relative luminance runs from 0 to 1. White (1.0) yields a light status bar, while mid
        // grey #808080 (about 0.22) does not.
        return ColorUtils.calculateLuminance(color) >= 0.9
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedViewState: Bundle?
    ): View {
        this.savedViewState = savedViewState
        // Inflated with attachToParent false because the router attaches the returned root itself.
        _binding = inflateBinding(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // The isInitialized check covers a controller destroyed before preCreateView ever ran.
        if (this::viewModel.isInitialized) {
            viewModel.disposeBag.disposeSafe()
        }

        scope.cancel()

        // Removed here because the listener was added in init and holds a reference to this
        // controller.
        removeLifecycleListener(controllerLifeCycleListener)
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        // Notify the top controller of the first child router
        childRouters.firstOrNull()?.getLastController()?.toBaseView()?.callback(null)
    }

    /**
     * Drives the per-view setup. preCreateView runs before onCreateView, so viewModel is ready
     * before inflation and before postCreateView subscribes to it.
     */
    private val controllerLifeCycleListener: LifecycleListener = object : LifecycleListener() {
        override fun preCreateView(controller: Controller) {
            super.preCreateView(controller)
            viewModel = setViewModel()
        }

        override fun onChangeEnd(
            controller: Controller,
            changeHandler: ControllerChangeHandler,
            changeType: ControllerChangeType
        ) {
            super.onChangeEnd(controller, changeHandler, changeType)
            // Runs after every push or pop transition ends, so only the top controller stays
            // important for accessibility.
            router.hideImportantForAccessibilityOnAllExceptLast()
            when {
                changeType.isEnter -> {
                } // onForeground
                else -> {
                } // onBackground / onDestroy
            }
        }

        override fun postCreateView(controller: Controller, view: View) {
            super.postCreateView(controller, view)

            // Observe the output events (operations that are carried out in the view)
            viewModel.output
                .doOnAndroidMain()
                .to(
                    AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(
                            this@BaseView,
                            Lifecycle.Event.ON_DESTROY
                        )
                    )
                )
                .subscribe({
                    // Output events that arrive while the controller is detached are dropped
                    // rather than queued.
                    if (controller.isAttached) {
                        handleEvent(it)
                    }
                }, { LogManager.log("Error on: onChangeEnd()", it) })

            activity?.run {
                // Restoring comes before onViewBound so the subclass binds against the restored
                // view model state.
                savedViewState?.let { viewModel.restoreViewState(it) }

                onViewBound(view, this@run)

                parseStatusBarAnnotation()

                viewModel.routing
                    .doOnAndroidMain()
                    .to(
                        AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(
                                this@BaseView,
                                Lifecycle.Event.ON_DESTROY
                            )
                        )
                    )
                    .subscribe(
                        BaseViewControllerLifeCycleListenerPostCreateViewClosure1x3x2(this@BaseView, this@run),
                        BaseViewControllerLifeCycleListenerPostCreateViewClosure1x3x3
                    )

                viewModel.error
                    .to(
                        AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(
                                this@BaseView,
                                Lifecycle.Event.ON_DESTROY
                            )
                        )
                    )
                    .subscribe(
                        BaseViewControllerLifeCycleListenerPostCreateViewClosure1x3x4(this@BaseView),
                        BaseViewControllerLifeCycleListenerPostCreateViewClosure1x3x5
                    )

                viewModel.loading
                    .doOnAndroidMain()
                    .to(
                        AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(
                                this@BaseView,
                                Lifecycle.Event.ON_DESTROY
                            )
                        )
                    )
                    .subscribe(
                        BaseViewControllerLifeCycleListenerPostCreateViewClosure1x3x6(this@BaseView),
                        BaseViewControllerLifeCycleListenerPostCreateViewClosure1x3x7
                    )

                viewModel.loadingSimple
                    .doOnAndroidMain()
                    .to(
                        AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(
                                this@BaseView,
                                Lifecycle.Event.ON_DESTROY
                            )
                        )
                    )
                    .subscribe(
                        BaseViewControllerLifeCycleListenerPostCreateViewClosure1x3x8(this@BaseView),
                        BaseViewControllerLifeCycleListenerPostCreateViewClosure1x3x9
                    )

                viewModel.loadingSimpleFast
                    .doOnAndroidMain()
                    .to(
                        AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(
                                this@BaseView,
                                Lifecycle.Event.ON_DESTROY
                            )
                        )
                    )
                    .subscribe(
                        BaseViewControllerLifeCycleListenerPostCreateViewClosure1x3x10(this@BaseView),
                        BaseViewControllerLifeCycleListenerPostCreateViewClosure1x3x11
                    )
            }

            // Applied again after all subscriptions are set up, so a freshly created view also
            // leaves only the last controller accessible.
            router.hideImportantForAccessibilityOnAllExceptLast()
        }
    }

    init {
        // The listener is registered in the constructor so preCreateView already fires for the
        // first view creation.
        addLifecycleListener(controllerLifeCycleListener)
    }

    /**
     * Should be called on [postCreateView]
     */
    protected abstract fun onViewBound(view: View, activity: Activity)

    /**
     * Set/define the [BaseViewModel]
     */
    protected abstract fun setViewModel(): VM

    /**
     * Handle "view-operations"/events from the result of calling a function in the [BaseViewModel]
     */
    @Throws(IOException::class)
    protected abstract fun handleEvent(output: BaseViewModel.IOutput)

}
