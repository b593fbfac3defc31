/*
 * A WebView that renders HTML text with a named stylesheet and never scrolls, and that hands every
 * link tap to OutboundLinkManager instead of navigating. Because the WebView itself is hidden from
 * accessibility, setText can place a transparent TextView with the plain-text version over it,
 * pinned to its four edges inside a ConstraintLayout parent. Each setText call first removes the
 * overlay from the previous call, so at most one overlay exists per view.
 */
package com.zaldeto.zaldeto.customviews

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.managers.OutboundLinkManager
import com.zaldeto.zaldeto.model.WebsiteData
import dk.adaptmobile.amkotlinutil.extensions.dp
import dk.adaptmobile.amkotlinutil.extensions.loadHTMLWithStylesheet
import dk.adaptmobile.amkotlinutil.extensions.modifyPadding
import dk.adaptmobile.amkotlinutil.extensions.setTextColorId
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WebViewText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Resolved through Koin with the lazy inject delegate, so it is looked up on first use rather
     * than at construction.
     */
    private val outboundLinkManager: OutboundLinkManager by inject()

    /**
     * Holds the overlay added by the last setText call so the next call can remove it; stays null
     * when accessibility text was not requested or the parent is not a ConstraintLayout.
     */
    private var talkbackTextView: TextView? = null

    init {
        // Disable WebView from taking accessibility focus in favor of a
        // TextView introduced for TalkBack when the setText method is called.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        overScrollMode = OVER_SCROLL_NEVER
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false

        // Skipped in the layout editor preview, where WebView settings are not applied.
        if (!isInEditMode) {
            settings.javaScriptEnabled = true
            settings.cacheMode = WebSettings.LOAD_DEFAULT
        }

        isScrollContainer = false
    }

    fun setText(
        text: String,
        stylesheetName: String = "content_text_styles.css",
        @ColorInt backgroundColor: Int = Color.TRANSPARENT,
        isImportantForAccessibility: Boolean = true,
        onLoadFinished: () -> Unit = {}
    ) {
        // Removing the old overlay first keeps repeated setText calls from stacking several
        // TalkBack TextViews on top of the WebView.
        talkbackTextView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        talkbackTextView = null

        if (isImportantForAccessibility)
            addInvisibleTextViewForTalkback(text)

        // A new client is installed on each call, so the page-finished callback that fires belongs
        // to the latest setText call.
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String
            ): Boolean {
                outboundLinkManager.handleLink(WebsiteData(url))
                // Returning true cancels the WebView's own navigation, so the content never leaves
                // the loaded HTML.
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                onLoadFinished.invoke()
            }
        }
        // Loading happens after the client is set, so link handling and onPageFinished already
        // apply to this load.
        this.loadHTMLWithStylesheet(stylesheetName, text)
        setBackgroundColor(backgroundColor)
    }

    private fun addInvisibleTextViewForTalkback(text: String) {
        // If the view is not yet attached, parent is null and fails the ConstraintLayout check, so
        // calling setText before attachment adds no TalkBack text.
        parent.let {
            if (it is ConstraintLayout) {
                // 5 dp is converted to pixels and truncated to an Int.
                val verticalPadding = 5.dp(context).toInt()

                val talkbackFriendlyTextView = TextView(context).apply {
                    id = generateViewId()
                    // The text colour is transparent, so the text stays invisible while TalkBack
                    // can still read it.
                    setTextColorId(R.color.transparent)
                    modifyPadding(top = verticalPadding, bottom = verticalPadding)
                    // fromHtml strips the markup, so TalkBack reads plain text rather than tags.
                    this.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT).toString()
                }

                it.addView(talkbackFriendlyTextView)
                talkbackTextView = talkbackFriendlyTextView

                // The current constraints are cloned, the overlay's four sides are tied to this
                // view's id, and then the set is applied back; this needs the WebView to have an
                // id in the parent layout.
                ConstraintSet().let { set ->
                    set.clone(it)
                    set.connect(talkbackFriendlyTextView.id, ConstraintSet.LEFT, this.id, ConstraintSet.LEFT, 0)
                    set.connect(talkbackFriendlyTextView.id, ConstraintSet.TOP, this.id, ConstraintSet.TOP, 0)
                    set.connect(
                        talkbackFriendlyTextView.id,
                        ConstraintSet.RIGHT,
                        this.id,
                        ConstraintSet.RIGHT,
                        0
                    )
                    set.connect(
                        talkbackFriendlyTextView.id,
                        ConstraintSet.BOTTOM,
                        this.id,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    set.applyTo(it)
                }
            }
        }

    }
}
