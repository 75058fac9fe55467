// Stand-in for a third-party library that the merged code names under this package (app.dispatch4.ListenTarget): a plain class with only the members this project's code calls.
package app.dispatch4;

public class ListenTarget {
  public ListenTarget(com.google.firebase.firestore.core.B_2 target, int targetId, long sequenceNumber, com.google.firebase.firestore.local.QueryPurpose purpose) {}
}
