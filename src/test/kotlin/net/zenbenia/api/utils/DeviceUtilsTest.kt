/*
 * Checks the Context extensions isRunningOnTV, hasTouchScreen and getDeviceType under Robolectric.
 * @Config qualifiers set the emulated UI mode or the smallest screen width, and touch toggles the
 * touchscreen system feature through the shadow package manager. The expected types are:
 * television gives TV, sw600dp gives TABLET, and the default narrow screen gives MOBILE with touch
 * and UNKNOWN without it.
 */
package net.zenbenia.api.utils

import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class DeviceUtilsTest {

    /**
     * Declared as a getter, so each read asks Robolectric for the current application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    private fun touch(present: Boolean) =
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, present)

    @Test
    @Config(qualifiers = "television")
    fun televisionIsATv() {
        touch(false)
        assertTrue(context.isRunningOnTV())
        assertEquals(DeviceType.TV, context.getDeviceType())
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun wideScreenIsATablet() {
        assertFalse(context.isRunningOnTV())
        assertEquals(DeviceType.TABLET, context.getDeviceType())
    }

    @Test
    fun narrowScreenIsMobileWithTouchAndUnknownWithout() {
        touch(true)
        assertTrue(context.hasTouchScreen())
        assertEquals(DeviceType.MOBILE, context.getDeviceType())

        touch(false)
        assertFalse(context.hasTouchScreen())
        assertEquals(DeviceType.UNKNOWN, context.getDeviceType())
    }
}
