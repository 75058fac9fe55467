// Stand-in for Vungle (com.vungle.ads.internal.util.LogEntry): a plain class with only the members this project's code calls.
package com.vungle.ads.internal.util;

public class LogEntry {
}
