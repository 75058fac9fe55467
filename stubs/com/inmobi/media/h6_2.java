// Stand-in for InMobi (com.inmobi.media.h6_2): a plain class with only the members this project's code calls.
package com.inmobi.media;

public class h6_2 {
}
