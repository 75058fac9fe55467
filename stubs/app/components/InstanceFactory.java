// Stand-in for a third-party library that the merged code names under this package (app.components.InstanceFactory): a plain class with only the members this project's code calls.
package app.components;

public interface InstanceFactory {
  Object create(DependencyContainer container);
}
