// Stand-in for a renamed reactive library function interface that a merged dispatcher implements.
package app.reactive.functions;

public interface Mapper {
  Object a(Object input);
}
