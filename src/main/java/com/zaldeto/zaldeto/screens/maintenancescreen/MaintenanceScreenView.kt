/*
 * Shows a maintenance screen from the details given to the constructor. Those details are wrapped
 * in MaintenanceViewData for the view model, which emits a ShowMaintenanceView output. handleEvent
 * then turns that output into a title, web content and a logo. Links the web view would open are
 * handed to outboundLinkManager instead of loading in place.
 */
package com.zaldeto.zaldeto.screens.maintenancescreen

import android.app.Activity
import android.os.Parcelable
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.databinding.ViewMaintenanceBinding
import com.zaldeto.zaldeto.managers.OutboundLinkManager
import com.zaldeto.zaldeto.model.WebsiteData
import com.zaldeto.zaldeto.util.loadOrstedHtml
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate
import dk.adaptmobile.amkotlinutil.extensions.loadImageResource
import kotlinx.parcelize.Parcelize
import org.koin.core.component.inject

class MaintenanceScreenView() : BaseView<ViewMaintenanceBinding, MaintenanceScreenViewModel>(ViewMaintenanceBinding::inflate) {
    @Parcelize
    data class MaintenanceScreenDetails(
        val title: String,
        val url: String,
        val logoUrl: String
    ) : Parcelable


    /**
     * Stored through ArgumentDelegate and read by setViewModel, so it must be set by the secondary
     * constructor before the view model is created.
     */
    private var maintenanceScreenDetails: MaintenanceScreenDetails by ArgumentDelegate()

    constructor(maintenanceScreenDetails: MaintenanceScreenDetails) : this() {
        this.maintenanceScreenDetails = maintenanceScreenDetails
    }

    override fun setViewModel(): MaintenanceScreenViewModel = MaintenanceScreenViewModel(MaintenanceViewData(maintenanceScreenDetails))

    override fun onViewBound(view: View, activity: Activity) {
    }

    /**
     * Only ShowMaintenanceView is handled; any other output is ignored.
     */
    override fun handleEvent(output: BaseViewModel.IOutput) {
        when (output) {
            is MaintenanceScreenViewModel.Output.ShowMaintenanceView -> {
                showMaintenanceView(output)
            }
        }
    }

    private fun showMaintenanceView(output: MaintenanceScreenViewModel.Output.ShowMaintenanceView) {
        binding.maintenanceTitle.setText(output.maintenanceViewData.title)
        binding.maintenanceWebview.loadOrstedHtml(output.maintenanceViewData.url)
        binding.maintenanceLogo.loadImageResource(output.maintenanceViewData.logoUrl)

        binding.maintenanceWebview.webViewClient = object : WebViewClient() {
            // Returning true stops the web view from navigating by itself, so each URL it asks
            // about goes to outboundLinkManager as WebsiteData.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                outboundLinkManager.handleLink(WebsiteData(url))
                return true
            }
        }

        binding.maintenanceWebview.isFocusable = false
        binding.maintenanceWebview.isFocusableInTouchMode = false
        binding.maintenanceWebview.isHorizontalScrollBarEnabled = false
        binding.maintenanceWebview.isVerticalScrollBarEnabled = false
        binding.maintenanceWebview.setCookiesEnabled(true)
        binding.maintenanceWebview.setMixedContentAllowed(true)
        binding.maintenanceWebview.settings.javaScriptEnabled = true
        binding.maintenanceWebview.settings.cacheMode = WebSettings.LOAD_DEFAULT
    }
}
