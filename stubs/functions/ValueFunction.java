// Stand-in for a third-party library that the merged code names under this package (functions.ValueFunction): a plain class with only the members this project's code calls.
package functions;

public interface ValueFunction <I, O> {
  O apply(I input);
}
