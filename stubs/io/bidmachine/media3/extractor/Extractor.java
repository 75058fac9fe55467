// Stand-in for BidMachine (io.bidmachine.media3.extractor.Extractor): a plain class with only the members this project's code calls.
package io.bidmachine.media3.extractor;

public class Extractor {
}
