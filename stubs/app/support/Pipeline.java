// Stand-in for a renamed library pipeline whose Stage a merged dispatcher implements.
package app.support;

public class Pipeline {
  public interface Stage {
  }
}
