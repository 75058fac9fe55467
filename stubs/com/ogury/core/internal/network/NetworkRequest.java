// Stand-in for Ogury's network request (not served); only its type is used.
package com.ogury.core.internal.network;

public class NetworkRequest {
}
