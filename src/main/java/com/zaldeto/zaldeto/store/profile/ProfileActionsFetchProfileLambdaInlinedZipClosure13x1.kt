/*
 * Serves as the zip function that merges the delivery list and the profile page response into one
 * ProfileFetchCombined.
 */
package com.zaldeto.zaldeto.store.profile

import com.zaldeto.zaldeto.model.network.GetDeliverySelectorResponse
import com.zaldeto.zaldeto.model.network.profilepage.ProfilePageResponse

import io.reactivex.rxjava3.functions.BiFunction

/**
 * Zips together two network responses
 */
class ProfileActionsFetchProfileLambdaInlinedZipClosure13x1<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        // Callers must pass a List of GetDeliverySelectorResponse as t1 and a ProfilePageResponse
        // as t2. Only List itself is checked at runtime, and the cast to R is unchecked.
        return ProfileFetchCombined(
          deliveries = t1 as List<GetDeliverySelectorResponse>,
          profilePage = t2 as ProfilePageResponse
        ) as R
    }
}
