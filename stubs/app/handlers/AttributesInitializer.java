// Stand-in for a third-party library that the merged code names under this package (app.handlers.AttributesInitializer): a plain class with only the members this project's code calls.
package app.handlers;

public class AttributesInitializer {
  public AttributesInitializer(int kind) {}
}
