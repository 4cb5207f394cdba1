// Stand-in for Firebase Analytics' Kotlin extension (Firebase.analytics, not served).
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import ixvelio.apq.removf.IxveLioApplication

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(IxveLioApplication.context)
