// Stand-in for Compose (androidx.compose.runtime.internal.ComposableLambdaImpl): a plain class with only the members this project's code calls.
package androidx.compose.runtime.internal;

public class ComposableLambdaImpl {
}
