// Stand-in for Play Age Signals (agesignals.AgeSignalsResultBuilder): a plain class with only the members this project's code calls.
package agesignals;

public class AgeSignalsResultBuilder {
  public int userStatus;
  public Integer ageLower;
  public Integer ageUpper;
  public String installId;
  public java.util.Date mostRecentApprovalDate;
}
