// Stand-in for a renamed library result wrapper that a merged dispatcher unwraps.
package app.tasks;

public interface ResultHolder {
  Object getValue();
}
