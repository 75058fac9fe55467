// Stand-in for Facebook SDK (com.facebook.internal.FetchedAppSettings): a plain class with only the members this project's code calls.
package com.facebook.internal;

public class FetchedAppSettings {
}
