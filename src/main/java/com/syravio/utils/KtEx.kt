/*
 * Reads a typed Serializable from a Bundle or from Intent extras. It uses the class-checked lookup
 * on API 33 (TIRAMISU) and later, and a plain lookup with a cast on older releases.
 */
package com.syravio.utils

import android.content.Intent
import android.os.Build
import android.os.Bundle

import java.io.Serializable

inline fun <reified T: Serializable> Bundle.serializable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getSerializable(key, T::class.java)
    } else {
        // Because T is reified, this cast is checked, so a stored value of another type throws
        // ClassCastException instead of yielding null.
        this.getSerializable(key) as T?
    }
}

inline fun <reified T: Serializable> Intent.serializable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getSerializableExtra(key, T::class.java)
    } else {
        this.getSerializableExtra(key) as T?
    }
}
