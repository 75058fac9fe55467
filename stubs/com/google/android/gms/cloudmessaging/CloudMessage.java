// Stand-in for Google Play services (com.google.android.gms.cloudmessaging.CloudMessage): a plain class with only the members this project's code calls.
package com.google.android.gms.cloudmessaging;

public class CloudMessage {
  public android.content.Intent getIntent() { return null; }
}
