// Stand-in for a third-party library that the merged code names under this package (app.playerutil.FlagBits): a plain class with only the members this project's code calls.
package app.playerutil;

public class FlagBits {
}
