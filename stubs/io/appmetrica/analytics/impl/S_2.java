// Stand-in for AppMetrica (io.appmetrica.analytics.impl.S_2): a plain class with only the members this project's code calls.
package io.appmetrica.analytics.impl;

public class S_2 {
}
