/*
 * Shows a header and an embedded web page as a Groupie list item, and grows the web view to the
 * page's full content height once loading ends. bind sets the title, starts loading the URL and
 * installs a client whose onPageFinished measures the document with JavaScript. It then turns off
 * scrolling extras and enables JavaScript, cookies and mixed content on the same view.
 */
package com.zaldeto.zaldeto.screens.contentpage.types

import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ViewItemContentUrlBinding
import com.xwray.groupie.viewbinding.BindableItem

import dk.adaptmobile.amkotlinutil.extensions.setHeight
import dk.adaptmobile.amkotlinutil.extensions.visibleIf

import kotlin.math.floor

class ContentUrl(
    private val expandable: Boolean,
    private val header: String,
    private val url: String
) : BindableItem<ViewItemContentUrlBinding>() {
    override fun bind(viewHolder: ViewItemContentUrlBinding, position: Int) = viewHolder.run {
        contentUrlTitle.text = header
        // The title is shown only for items that are not expandable.
        contentUrlTitle.visibleIf(!expandable)

        contentUrlWebview.loadUrl(url)
        contentUrlWebview.setWebViewClient(object : WebViewClient() {
            val heightWebViewJSScript = "(function() { return document.body.scrollHeight })()"

            // Resizes the web view to the height of the loaded page
            override fun onPageFinished(view: WebView?, url: String?) {
                contentUrlWebview.evaluateJavascript(heightWebViewJSScript) {
                    // scrollHeight comes back as a string in CSS pixels, and multiplying it by the
                    // display density gives device pixels. For example, "800" at density 2.75
                    // gives 2200. toInt expects that string to be a plain integer.
                    val pixelHeight = floor(it.toInt() * contentUrlWebview.context.resources.displayMetrics.density).toInt()
                    contentUrlWebview.setHeight(pixelHeight)
                }
            }
        })
        contentUrlWebview.overScrollMode = WebView.OVER_SCROLL_NEVER
        contentUrlWebview.isHorizontalScrollBarEnabled = false
        contentUrlWebview.isVerticalScrollBarEnabled = false
        contentUrlWebview.setCookiesEnabled(true)
        contentUrlWebview.setMixedContentAllowed(true)
        // The height measurement in onPageFinished depends on JavaScript running in this view.
        contentUrlWebview.settings.javaScriptEnabled = true
        contentUrlWebview.settings.cacheMode = WebSettings.LOAD_DEFAULT
    }

    override fun getLayout() = R.layout.view_item_content_url

    override fun initializeViewBinding(view: View) = ViewItemContentUrlBinding.bind(view)
}
