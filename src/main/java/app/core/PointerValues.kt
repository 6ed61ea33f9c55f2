@file:JvmName("PointerValues")

package app.core

import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerType

/*
 * Pointer value helpers for the Java code, which holds a PointerId as its long value and a
 * PointerType as its int value. Java can't call the value classes' toString, whose names the value
 * classes mangle.
 */

/** The text PointerId.toString gives for the pointer id [id], such as "PointerId(value=3)". */
fun describePointerId(id: Long): String = PointerId(id).toString()

/**
 * The text PointerType.toString gives for the pointer type [type]: 1 is "Touch", 2 "Mouse",
 * 3 "Stylus", 4 "Eraser" and any other value "Unknown", as in PointerType's own numbering.
 */
fun describePointerType(type: Int): String = when (type) {
    1 -> PointerType.Touch
    2 -> PointerType.Mouse
    3 -> PointerType.Stylus
    4 -> PointerType.Eraser
    else -> PointerType.Unknown
}.toString()
