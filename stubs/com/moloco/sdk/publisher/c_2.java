// Stand-in for Moloco (com.moloco.sdk.publisher.c_2): a plain class with only the members this project's code calls.
package com.moloco.sdk.publisher;

public class c_2 {
  public c_2(int value) {}
}
