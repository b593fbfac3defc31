/*
 * Opens a website link either in an outside app through an ACTION_VIEW intent or, for hosts
 * containing a fixed domain, by emitting a Routing.AndelBrowser route on
 * Dependencies.andelBrowser. handleLink chooses the path, and openInBrowser builds and fires the
 * intent.
 */
package com.zaldeto.zaldeto.managers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zaldeto.zaldeto.base.Dependencies
import com.zaldeto.zaldeto.model.WebsiteData
import com.zaldeto.zaldeto.model.network.WebTargetType
import com.zaldeto.zaldeto.screens.Routing
import timber.log.Timber
import java.net.MalformedURLException
import java.net.URL

class OutboundLinkManager(val context: Context) {

    /**
     * A null url does nothing. EXTERNAL_BROWSER always opens outside the app; otherwise the host
     * decides, and an unparseable URL falls back to the outside path. The host check is a
     * substring match, so any host containing the domain text qualifies.
     */
    fun handleLink(websiteData: WebsiteData) {
        websiteData.url?.let { url ->
            if (websiteData.webTargetType == WebTargetType.EXTERNAL_BROWSER) {
                openInBrowser(context, url)
            } else {
                try {
                    if (URL(url).host.contains("energy-provider.example")) {
                        Dependencies.andelBrowser.onNext(
                            Routing.AndelBrowser(url)
                        )
                    } else {
                        openInBrowser(context, url)
                    }
                } catch (e: MalformedURLException) {
                    openInBrowser(context, url)
                }
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the activity. An empty url or a
     * null context does nothing, and a missing handler app is only logged when Timber has a tree.
     */
    private fun openInBrowser(context: Context?, url: String) {
        if (url.isNotEmpty()) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context?.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                if (Timber.treeCount() > 0) {
                    Timber.e("Unable to find browser app: $e")
                }
            }
        }
    }
}
