package com.pelsaren.kartochka.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each sign-in path writes the session in its own form; LaunchActivity reads StorageInfo.registered. */
@RunWith(RobolectricTestRunner::class)
class StorageInfoTest {

    private fun signedOut() {
        StorageInfo.registered = false
        StorageInfo.numberPhone = ""
    }

    @Test
    fun everySignInFormReachesWhatLaunchReads() {
        signedOut()
        StorageInfo.registered = true // EnteringCodeFragment
        assertTrue(StorageInfo.registered)

        signedOut()
        StorageInfo.isRegistered = true // RegistrationEmailFragment
        assertTrue(StorageInfo.registered)

        signedOut()
        StorageInfo.setRegistered(true) // AuthEmailFragment
        assertTrue(StorageInfo.registered)

        signedOut()
        StorageInfo.setNumberPhone("+79001234567") // AuthPhoneFragment
        assertEquals("+79001234567", StorageInfo.numberPhone) // read by RegistrationEmailFragment
    }
}
