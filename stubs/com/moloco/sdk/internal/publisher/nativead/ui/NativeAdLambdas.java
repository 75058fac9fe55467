// Stand-in for Moloco (com.moloco.sdk.internal.publisher.nativead.ui.NativeAdLambdas): a plain class with only the members this project's code calls.
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public class NativeAdLambdas {
  public static ComposableLambdaImpl placeholderContent;
}
