// Stand-in for Compose's Offset: only its companion is named (by a merged dispatcher).
package androidx.compose.ui.geometry

class Offset {
    companion object
}
