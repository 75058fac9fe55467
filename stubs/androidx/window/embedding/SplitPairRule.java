// Stand-in for an AndroidX library (internal member) (androidx.window.embedding.SplitPairRule): a plain class with only the members this project's code calls.
package androidx.window.embedding;

public class SplitPairRule {
}
