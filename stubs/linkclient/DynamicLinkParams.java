// Stand-in for Firebase Dynamic Links' client under a renamed package (linkclient.DynamicLinkParams): a plain class with only the members this project's code calls.
package linkclient;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

public class DynamicLinkParams {
  public DynamicLinkParams(DynamicLinkData data) {}
}
