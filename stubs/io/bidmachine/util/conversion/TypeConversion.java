// Stand-in for BidMachine's value conversion (ad SDK, not served); only the members called.
package io.bidmachine.util.conversion;

public interface TypeConversion {
    Object toOrDefault(Object value, Object defaultValue);

    Object toOrDefault(String value, Object defaultValue);
}
