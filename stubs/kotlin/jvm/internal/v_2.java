// Stand-in for Kotlin internals (kotlin.jvm.internal.v_2): a plain class with only the members this project's code calls.
package kotlin.jvm.internal;

public class v_2 {
}
