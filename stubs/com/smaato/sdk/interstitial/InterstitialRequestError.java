// Stand-in for Smaato (com.smaato.sdk.interstitial.InterstitialRequestError): a plain class with only the members this project's code calls.
package com.smaato.sdk.interstitial;

public class InterstitialRequestError {
}
