package net.zenbenia.api.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration

/**
 * Расширения для Context
 */
fun Context.isRunningOnTV(): Boolean {
    // Each extension only forwards this Context to the matching DeviceUtils call.
    return DeviceUtils.isRunningOnTV(this)
}

fun Context.getDeviceType(): DeviceType {
    return DeviceUtils.getDeviceType(this)
}

fun Context.hasTouchScreen(): Boolean {
    return DeviceUtils.hasTouchScreen(this)
}

/**
 * Tells what kind of device the app runs on.
 */
object DeviceUtils {

    /** true when the UI mode type is television. */
    fun isRunningOnTV(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_TELEVISION

    /** TV first; then tablet from a smallest width of 600dp; then mobile for a touch device. */
    fun getDeviceType(context: Context): DeviceType = when {
        isRunningOnTV(context) -> DeviceType.TV
        context.resources.configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP -> DeviceType.TABLET
        hasTouchScreen(context) -> DeviceType.MOBILE
        else -> DeviceType.UNKNOWN
    }

    fun hasTouchScreen(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)

    private const val TABLET_MIN_WIDTH_DP = 600
}
