// Stand-in for a third-party library that the merged code names under this package (app.store.User): a plain class with only the members this project's code calls.
package app.store;

public class User {
  public String uid;
}
