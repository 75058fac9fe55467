// Stand-in for BidMachine (io.bidmachine.rendering.model.PrivacySheetParams): a plain class with only the members this project's code calls.
package io.bidmachine.rendering.model;

public class PrivacySheetParams {
}
