// Stand-in for Play Age Signals (agesignals.AgeSignalsRequest): a plain class with only the members this project's code calls.
package agesignals;

public class AgeSignalsRequest {
}
