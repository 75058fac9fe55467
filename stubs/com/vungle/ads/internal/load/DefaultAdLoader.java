// Stand-in for Vungle (com.vungle.ads.internal.load.DefaultAdLoader): a plain class with only the members this project's code calls.
package com.vungle.ads.internal.load;

public class DefaultAdLoader {
}
