// Stand-in for BidMachine (io.bidmachine.rendering.internal.controller.e): a plain class with only the members this project's code calls.
package io.bidmachine.rendering.internal.controller;

public class e {
}
