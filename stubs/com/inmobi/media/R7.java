// Stand-in for InMobi (com.inmobi.media.R7): a plain class with only the members this project's code calls.
package com.inmobi.media;

public class R7 {
}
