// Stand-in for Moloco (com.moloco.sdk.publisher.MolocoAdError): a plain class with only the members this project's code calls.
package com.moloco.sdk.publisher;

public class MolocoAdError {
  public static class AdCreateError {
  }
}
