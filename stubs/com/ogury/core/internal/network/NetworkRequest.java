// Plain stand-in for Ogury's network request (not served): the members the app's merged classes call, doing nothing.
package com.ogury.core.internal.network;

public class NetworkRequest {
}
