// Stand-in for Ogury (com.ogury.ad.internal.u7): a plain class with only the members this project's code calls.
package com.ogury.ad.internal;

public class u7 {
}
