/*
 * Pairs an installation id with its auth token, both of which are nullable.
 */
package com.google.firebase.crashlytics.internal.common

internal data class FirebaseInstallationId(val fid: String?, val authToken: String?)
