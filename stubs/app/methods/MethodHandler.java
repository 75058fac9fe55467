// Stand-in for a third-party library that the merged code names under this package (app.methods.MethodHandler): a plain class with only the members this project's code calls.
package app.methods;

public interface MethodHandler {
  void handle(Object call, Runnable next);
}
