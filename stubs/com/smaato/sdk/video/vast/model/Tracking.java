// Stand-in for Smaato (com.smaato.sdk.video.vast.model.Tracking): a plain class with only the members this project's code calls.
package com.smaato.sdk.video.vast.model;

public class Tracking {
}
