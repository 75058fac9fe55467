package app.guru.orientation.guru_orientation

/**
 * The device orientation that OrientationListener detects; its name is what the event channel
 * sends.
 */
enum class DetectedOrientation {
  Unknown,
  PortraitUp,
  LandscapeRight,
  PortraitDown,
  LandscapeLeft
}
