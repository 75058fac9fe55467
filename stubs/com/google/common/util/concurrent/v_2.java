// Stand-in for Guava internals (com.google.common.util.concurrent.v_2): a plain class with only the members this project's code calls.
package com.google.common.util.concurrent;

public class v_2 {
}
