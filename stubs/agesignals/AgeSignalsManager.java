// Stand-in for Play Age Signals (agesignals.AgeSignalsManager): a plain class with only the members this project's code calls.
package agesignals;

public class AgeSignalsManager {
  public final Object client;
  public AgeSignalsManager(AgeSignalsClient client) { this.client = client; }
}
