// Stand-in for Amplify's Pinpoint analytics plugin (hosted AWS service; not rebuilt).
package com.amplifyframework.analytics.pinpoint

import android.app.Application

class AWSPinpointAnalyticsPlugin(application: Application)
