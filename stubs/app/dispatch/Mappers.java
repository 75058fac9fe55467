// Stand-in for a renamed library function interface that a merged dispatcher implements.
package app.dispatch;

public class Mappers {
  public interface Mapper {
    Object apply(Object input);
  }
}
