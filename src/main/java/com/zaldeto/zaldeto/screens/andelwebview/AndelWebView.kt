/*
 * Shows a URL in a WebView after signing the page in with the app's stored tokens. The view model
 * emits LoadUrl, and the view hides the WebView and loads that URL. The first page finish sends
 * PageLoaded back, and the view model may answer with InjectJS. The view runs the sign-in script
 * only when the loaded page has the target's origin, then clears firstLoad and reloads. Later page
 * finishes reveal the WebView and send PageVisible.
 */
package com.zaldeto.zaldeto.screens.andelwebview

import android.app.Activity
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.databinding.ViewAndelWebviewBinding
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate
import dk.adaptmobile.amkotlinutil.extensions.invisible
import dk.adaptmobile.amkotlinutil.extensions.visible
import org.json.JSONObject

class AndelWebView() : BaseView<ViewAndelWebviewBinding, AndelWebViewModel>(
    inflateBinding = ViewAndelWebviewBinding::inflate
) {

    /**
     * Held through ArgumentDelegate, not a plain field; the secondary constructor sets it and
     * setViewModel and tracking read it.
     */
    var url by ArgumentDelegate<String>()

    /**
     * True until the reload after InjectJS; it makes onPageFinished send PageLoaded instead of
     * revealing the page.
     */
    var firstLoad = true

    constructor(url: String) : this() {
        this.url = url
    }

    override fun setViewModel(): AndelWebViewModel {
        return AndelWebViewModel(url)
    }

    override fun onViewBound(view: View, activity: Activity) {
        track(TrackingScreen.AndelWebview(url))

        binding.toolbar.setTitle(TOOLBAR_TITLE)
        binding.toolbar.setNavigationContentDescription(TOOLBAR_TITLE)
        binding.toolbar.titleView?.visible()
        binding.toolbar.setNavigationOnClickListener {
            viewModel.backClicked()
        }

        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        binding.webview.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // onPageFinished can fire for every navigation. Once firstLoad is false, each
                // finish shows the WebView and sends PageVisible again.
                if (firstLoad) {
                    viewModel.input.onNext(AndelWebViewModel.Input.PageLoaded)
                } else {
                    binding.webview.visible()
                    viewModel.input.onNext(AndelWebViewModel.Input.PageVisible)
                }
            }
        })

    }

    override fun handleEvent(output: BaseViewModel.IOutput) {
        if (output is AndelWebViewModel.Output.LoadUrl) {
            // Kept hidden until the reload that follows InjectJS finishes, so the page is not
            // shown before sign-in.
            binding.webview.invisible()
            binding.webview.loadUrl(output.url)
        } else if (output is AndelWebViewModel.Output.InjectJS) {
            // When the origins differ, no tokens are passed to the page and the target URL is
            // simply loaded with firstLoad cleared.
            if (!isSameOrigin(binding.webview.url, output.url)) {
                firstLoad = false
                binding.webview.loadUrl(output.url)
                return
            }
            // Signs the page in with the app's tokens, then loads the target URL
            binding.webview.evaluateJavascript(
                "andel.auth.signInFromApp(${JSONObject.quote(output.accessToken)}, ${JSONObject.quote(output.idToken)}, ${JSONObject.quote(output.refreshToken)}, ${JSONObject.quote(output.username)})"
            ) {
                // Cleared before the reload so its onPageFinished takes the visible branch rather
                // than sending PageLoaded and triggering another injection.
                firstLoad = false
                binding.webview.loadUrl(output.url)
            }
        }
    }

    private fun isSameOrigin(loadedUrl: String?, expectedUrl: String): Boolean {
        if (loadedUrl == null) return false
        val loaded = Uri.parse(loadedUrl)
        val expected = Uri.parse(expectedUrl)
        return loaded.scheme != null && loaded.host != null &&
            loaded.scheme.equals(expected.scheme, ignoreCase = true) &&
            loaded.host.equals(expected.host, ignoreCase = true) &&
            loaded.port == expected.port
    }

    companion object {
        const val TOOLBAR_TITLE = "Tilbage"
    }
}
