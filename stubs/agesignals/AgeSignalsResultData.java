// Stand-in for Play Age Signals (agesignals.AgeSignalsResultData): a plain class with only the members this project's code calls.
package agesignals;

public class AgeSignalsResultData extends AgeSignalsResult {
  private final int userStatus;
  private final Integer ageLower;
  private final Integer ageUpper;
  private final java.util.Date mostRecentApprovalDate;
  private final String installId;
  public AgeSignalsResultData(int userStatus, Integer ageLower, Integer ageUpper, java.util.Date mostRecentApprovalDate, String installId) { this.userStatus = userStatus; this.ageLower = ageLower; this.ageUpper = ageUpper; this.mostRecentApprovalDate = mostRecentApprovalDate; this.installId = installId; }
  @Override public int getUserStatus() { return userStatus; }
  @Override public Integer getAgeLower() { return ageLower; }
  @Override public Integer getAgeUpper() { return ageUpper; }
  @Override public String getInstallId() { return installId; }
  @Override public java.util.Date getMostRecentApprovalDate() { return mostRecentApprovalDate; }
}
