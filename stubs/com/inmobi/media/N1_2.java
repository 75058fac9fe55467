// Stand-in for InMobi (com.inmobi.media.N1_2): a plain class with only the members this project's code calls.
package com.inmobi.media;

public class N1_2 {
}
