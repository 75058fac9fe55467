// Stand-in for Compose's Offset: its companion is named by a merged dispatcher, and a merged
// dispatcher makes one from x and y.
package androidx.compose.ui.geometry

class Offset(val x: Float = 0f, val y: Float = 0f) {
    companion object
}
