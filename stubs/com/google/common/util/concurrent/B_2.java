// Stand-in for Guava internals (com.google.common.util.concurrent.B_2): a plain class with only the members this project's code calls.
package com.google.common.util.concurrent;

public class B_2 {
}
