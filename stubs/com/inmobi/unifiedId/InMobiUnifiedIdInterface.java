// Stand-in for InMobi (com.inmobi.unifiedId.InMobiUnifiedIdInterface): a plain class with only the members this project's code calls.
package com.inmobi.unifiedId;

public class InMobiUnifiedIdInterface {
}
