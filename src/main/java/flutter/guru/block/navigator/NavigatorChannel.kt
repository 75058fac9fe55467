package flutter.guru.block.navigator

/** The navigator channel MainActivity opens URIs on: the plugin of channel app.guru.guru_navigator. */
typealias NavigatorChannel = navigator.NavigatorPlugin
