// Stand-in for a third-party library that the merged code names under this package (transport.TransportContext): a plain class with only the members this project's code calls.
package transport;

public class TransportContext {
}
