// Stand-in for a third-party library that the merged code names under this package (app.dispatch4.TargetRecord): a plain class with only the members this project's code calls.
package app.dispatch4;

public class TargetRecord {
  public Object snapshotVersion;
  public long sequenceNumber;
  public com.google.firebase.firestore.local.QueryPurpose purpose;
  public Object target;
  public int targetId;
  public Object resumeToken;
  public Integer expectedCount;
  public TargetRecord(Object target, int targetId, long sequenceNumber, com.google.firebase.firestore.local.QueryPurpose purpose, Object snapshotVersion, Object lastLimboFreeSnapshotVersion, Object resumeToken, Integer expectedCount) {}
}
