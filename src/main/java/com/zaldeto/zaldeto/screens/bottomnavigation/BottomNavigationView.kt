/*
 * Hosts a bottom navigation bar where selecting a tab replaces the child router's root with a new
 * screen. onViewBound creates the lateinit child router and registers this class as the item
 * listener, and event handling and tab switching both rely on that setup. The first initial-load
 * event sets the deep link's tab as root and selects it, then opens the link's route, if any,
 * after a delay. Every such event also hides the CO2 tab when the selected delivery is gas only.
 */
package com.zaldeto.zaldeto.screens.bottomnavigation

import android.app.Activity
import android.os.Handler
import android.view.MenuItem
import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.databinding.ViewBottomNavigationBinding
import com.zaldeto.zaldeto.model.DeepLinkType
import com.zaldeto.zaldeto.screens.consumption.ConsumptionView
import com.zaldeto.zaldeto.screens.help.HelpView
import com.zaldeto.zaldeto.screens.home.HomeView
import com.zaldeto.zaldeto.screens.payment.overview.PaymentOverviewView
import com.zaldeto.zaldeto.screens.saveco2.SaveCo2View
import com.zaldeto.zaldeto.store.Selector
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate
import dk.adaptmobile.amkotlinutil.extensions.SoftInputMode
import dk.adaptmobile.amkotlinutil.extensions.setSoftInputMode
import dk.adaptmobile.amkotlinutil.model.PostDelay
import org.koin.core.component.KoinComponent

class BottomNavigationView() :
  BaseView<ViewBottomNavigationBinding, BottomNavigationViewModel>(ViewBottomNavigationBinding::inflate),
  com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener,
  KoinComponent {

  private var deepLink: DeepLinkType by ArgumentDelegate()
  private lateinit var childRouter: Router
  /**
   * Set to false after the first initial-load event, so later events never reset the root.
   */
  private var isInitial: Boolean = true
  /**
   * Starts at home and lets onNavigationItemSelected ignore taps on the tab already shown.
   */
  private var currentSelectedItemId: Int = R.id.home

  constructor(deepLink: DeepLinkType) : this() {
    this.deepLink = deepLink
  }

  override fun setViewModel(): BottomNavigationViewModel {
    return BottomNavigationViewModel()
  }

  override fun handleEvent(output: BaseViewModel.IOutput) {
    when (output) {
      is BottomNavigationViewModel.Output.OnInitialLoad -> {
        binding.navigation.menu.findItem(R.id.saveCO2).isVisible =
          Selector.isSelectedDeliveryGasOnly(output.state).not()

        // A hidden CO2 tab must not stay selected, so home is selected; that goes through
        // onNavigationItemSelected, which sets HomeView as root.
        if (currentSelectedItemId == R.id.saveCO2 && Selector.isSelectedDeliveryGasOnly(output.state)) {
          navigateToItem(R.id.home)
        }

        if (isInitial) {
          navigateToInitialView()
          isInitial = false
        }
      }
    }
  }

  private fun navigateToInitialView() {
    childRouter.setRoot(getRootFromId(deepLink.tabId))
    // Selecting the item fires onNavigationItemSelected. For a deep link to payment, that id
    // differs from the starting home id, so PaymentOverviewView is set as root a second time. For
    // home, the listener returns false.
    navigateToItem(deepLink.tabId)

    // Open the deep link route after a short delay
    if (deepLink.route == null) return
    val handler = Handler()
    val runnable = Runnable {
      viewModel.navigateToDeepLinkRoute(deepLink)
    }
    handler.postDelayed(runnable, 500)
    PostDelay(handler, runnable)
  }

  override fun onViewBound(view: View, activity: Activity) {
    setSoftInputMode(SoftInputMode.Resize)
    // Keeps the inflated view when the controller is detached instead of releasing it.
    setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH)
    childRouter = getChildRouter(binding.changeHandlerFrameLayout)
    binding.navigation.setOnNavigationItemSelectedListener(this)
  }

  override fun onNavigationItemSelected(item: MenuItem): Boolean {
    // Reselecting the shown tab keeps its screen and returns false, so nothing is rebuilt.
    if (currentSelectedItemId == item.itemId) {
      return false
    }
    currentSelectedItemId = item.itemId
    childRouter.setRoot(getRootFromId(item.itemId))
    return true
  }

  fun navigateToItem(itemId: Int) {
    binding.navigation.selectedItemId = itemId
  }

  /**
   * Each call builds a new controller, and unknown ids fall back to HomeView.
   */
  private fun getRootFromId(itemId: Int): RouterTransaction {
    return when (itemId) {
      R.id.home -> RouterTransaction.with(HomeView())
      R.id.consumption -> RouterTransaction.with(ConsumptionView())
      R.id.saveCO2 -> RouterTransaction.with(SaveCo2View())
      R.id.payment -> RouterTransaction.with(PaymentOverviewView())
      R.id.help -> RouterTransaction.with(HelpView())
      else -> RouterTransaction.with(HomeView())
    }
  }

  override fun callback(data: Any?) {
    super.callback(data)
    // After the base handling, restores automatic accessibility importance on this view.
    view?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO)
  }
}
