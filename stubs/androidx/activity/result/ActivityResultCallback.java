// Stand-in for an AndroidX library (internal member) (androidx.activity.result.ActivityResultCallback): a plain class with only the members this project's code calls.
package androidx.activity.result;

public interface ActivityResultCallback <O> {
  void onActivityResult(O result);
}
