// Stand-in for InMobi (com.inmobi.media.L4_2): a plain class with only the members this project's code calls.
package com.inmobi.media;

public class L4_2 {
}
