// Replaces the maker's amkotlinutil library (not served); written from its callers: Conductor routing and Controller helpers.
package dk.adaptmobile.amkotlinutil.extensions

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler

enum class AnimationType { Slide, Fade, Bottom, None }

enum class SoftInputMode(val flag: Int) {
    Pan(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN),
    Resize(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE),
}

private fun AnimationType.changeHandler(removesFromViewOnPush: Boolean): ControllerChangeHandler = when (this) {
    AnimationType.Slide -> HorizontalChangeHandler(removesFromViewOnPush)
    AnimationType.Fade -> FadeChangeHandler(removesFromViewOnPush)
    AnimationType.Bottom -> VerticalChangeHandler(removesFromViewOnPush)
    AnimationType.None -> SimpleSwapChangeHandler(removesFromViewOnPush)
}

fun Router.pushView(
    destination: Controller?,
    animationType: AnimationType = AnimationType.Slide,
    removeSelfFromView: Boolean = true,
    retainSelf: Boolean = false,
    asRoot: Boolean = false,
    replace: Boolean = false,
    tag: String? = null,
    hideKeyboard: Boolean = true,
) {
    if (destination == null) return
    if (hideKeyboard) activity?.hideKeyboard()
    if (retainSelf) getLastController()?.retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    val transaction = RouterTransaction.with(destination)
        .pushChangeHandler(animationType.changeHandler(removeSelfFromView))
        .popChangeHandler(animationType.changeHandler(true))
        .tag(tag)
    when {
        asRoot -> setRoot(transaction)
        replace -> replaceTopController(transaction)
        else -> pushController(transaction)
    }
}

@JvmName("pushViewOn")
fun pushView(
    router: Router,
    destination: Controller?,
    animationType: AnimationType = AnimationType.Slide,
    removeSelfFromView: Boolean = true,
    retainSelf: Boolean = false,
    asRoot: Boolean = false,
    replace: Boolean = false,
    tag: String? = null,
    hideKeyboard: Boolean = true,
) = router.pushView(destination, animationType, removeSelfFromView, retainSelf, asRoot, replace, tag, hideKeyboard)

fun Router.getLastController(): Controller? = backstack.lastOrNull()?.controller

@JvmName("getLastControllerOf")
fun getLastController(router: Router): Controller? = router.getLastController()

private fun Activity.hideKeyboard() {
    val focused = currentFocus ?: window?.decorView ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focused.windowToken, 0)
}

fun Controller.hideKeyboard() {
    activity?.hideKeyboard()
}

fun Controller.setSoftInputMode(mode: SoftInputMode) {
    activity?.window?.setSoftInputMode(mode.flag)
}

fun Controller.getString(id: Int?): String? = id?.let { resources?.getString(it) }

fun Controller.getDimension(id: Int): Float = resources?.getDimension(id) ?: 0f
