package net.zenbenia.api.utils

import android.content.Context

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
