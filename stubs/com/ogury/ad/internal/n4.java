// Stand-in for Ogury (com.ogury.ad.internal.n4): a plain class with only the members this project's code calls.
package com.ogury.ad.internal;

public class n4 {
}
