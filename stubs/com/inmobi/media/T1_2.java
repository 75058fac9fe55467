// Stand-in for InMobi (com.inmobi.media.T1_2): a plain class with only the members this project's code calls.
package com.inmobi.media;

public class T1_2 {
}
