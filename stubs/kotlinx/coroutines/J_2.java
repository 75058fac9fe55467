// Stand-in for an R8-renamed kotlinx.coroutines type that a merged branch names; which public type it is cannot be told from its use.
package kotlinx.coroutines;

public interface J_2 {}
