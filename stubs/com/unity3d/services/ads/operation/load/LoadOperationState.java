// Stand-in for Unity Ads (com.unity3d.services.ads.operation.load.LoadOperationState): a plain class with only the members this project's code calls.
package com.unity3d.services.ads.operation.load;

public class LoadOperationState {
}
