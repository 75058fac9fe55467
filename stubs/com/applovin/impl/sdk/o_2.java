// Stand-in for an obfuscated AppLovin internal (a key/value store) that a merged dispatcher writes.
package com.applovin.impl.sdk;

import java.util.HashMap;
import java.util.Map;

public class o_2 {
  private final Map<String, String> values = new HashMap<>();

  public void a(String key, String value) {
    values.put(key, value);
  }
}
