// Stand-in for Play Age Signals (agesignals.AgeSignalsTaskCallback): a plain class with only the members this project's code calls.
package agesignals;

public class AgeSignalsTaskCallback {
  public AgeSignalsTaskCallback(AgeSignalsClient client, Object onSuccess, Object onFailure, AgeSignalsRequest request) {}
}
