// Stand-in for Moloco (com.moloco.sdk.common_adapter_internal.a_2): a plain class with only the members this project's code calls.
package com.moloco.sdk.common_adapter_internal;

public class a_2 {
}
