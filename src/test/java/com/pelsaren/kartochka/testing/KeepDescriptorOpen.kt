package com.pelsaren.kartochka.testing

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.FileDescriptor

/**
 * Robolectric closes a file descriptor by reflection into java.io, which JDK 17 refuses; in the logo
 * tests the picked image's descriptor is left open instead.
 */
@Implements(className = "libcore.io.IoBridge", isInAndroidSdk = false)
class KeepDescriptorOpen {
    companion object {
        @JvmStatic
        @Implementation
        fun closeAndSignalBlockedThreads(fd: FileDescriptor?) {}
    }
}
