/*
 * Wraps one of two actions as a Callable, chosen by kind. Kind 0 runs the stored Runnable and
 * returns null. Any other kind casts the object to a WebViewNavigationBoundaryInterface and
 * returns a new NavigationAdapter around it.
 */
package app.callbacks4;

import androidx.webkit.internal.NavigationAdapter;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.WebViewNavigationBoundaryInterface;

public final class CallableTask implements Callable {
  public final int kind;
  public final Object object;

  public CallableTask(Object object, int kind) {
    this.kind = kind;
    this.object = object;
  }

  @Override
  public final Object call() {
    switch (kind) {
      case 0:
        ((Runnable) object).run();
        return null;
      default:
        WebViewNavigationBoundaryInterface listener = (WebViewNavigationBoundaryInterface) object;
        return new NavigationAdapter(listener);
    }
  }
}
