// Stand-in for Facebook SDK (com.facebook.gamingservices.cloudgaming.DaemonRequest): a plain class with only the members this project's code calls.
package com.facebook.gamingservices.cloudgaming;

public class DaemonRequest {
  public static interface Callback {
    void onCompleted(com.facebook.GraphResponse response);
  }
}
