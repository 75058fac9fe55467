// Stand-in for an AndroidX library (internal member) (androidx.activity.result.ActivityResult): a plain class with only the members this project's code calls.
package androidx.activity.result;

public class ActivityResult {
  public int getResultCode() { return 0; }
  public android.content.Intent getData() { return null; }
}
