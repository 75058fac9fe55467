// Stand-in for BidMachine (io.bidmachine.utils.lazy.LazyValue): a plain class with only the members this project's code calls.
package io.bidmachine.utils.lazy;

public interface LazyValue <T> {
  T get();
}
