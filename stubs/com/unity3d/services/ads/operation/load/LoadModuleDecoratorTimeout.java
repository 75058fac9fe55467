// Stand-in for Unity Ads (com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout): a plain class with only the members this project's code calls.
package com.unity3d.services.ads.operation.load;

public class LoadModuleDecoratorTimeout {
  public static Object a(com.unity3d.services.ads.operation.load.LoadOperationState p0) { return null; }
}
