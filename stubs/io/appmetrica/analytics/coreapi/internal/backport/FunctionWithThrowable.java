// Stand-in for AppMetrica (io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable): a plain class with only the members this project's code calls.
package io.appmetrica.analytics.coreapi.internal.backport;

public interface FunctionWithThrowable <I, O> {
  O apply(I input) throws Throwable;
}
