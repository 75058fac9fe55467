/*
 * Holds the BundleInterface that the channel handlers read launch arguments from.
 */
package app.handler

import launchargs.BundleInterface

class LaunchArgumentsApiImpl(@JvmField val bundleInterface: BundleInterface) : LaunchArgumentsApi {

}
