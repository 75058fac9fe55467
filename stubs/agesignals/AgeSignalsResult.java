// Stand-in for Play Age Signals (agesignals.AgeSignalsResult): a plain class with only the members this project's code calls.
package agesignals;

public abstract class AgeSignalsResult {
  public abstract int getUserStatus();
  public abstract Integer getAgeLower();
  public abstract Integer getAgeUpper();
  public abstract String getInstallId();
  public abstract java.util.Date getMostRecentApprovalDate();
}
