// Stand-in for Smaato (com.smaato.sdk.core.dnsbasedresource.VersionBasedDnsResourceCache): a plain class with only the members this project's code calls.
package com.smaato.sdk.core.dnsbasedresource;

public class VersionBasedDnsResourceCache {
  public static Object b(Object... a) { return null; }
}
