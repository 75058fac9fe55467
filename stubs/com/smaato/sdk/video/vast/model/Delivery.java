// Stand-in for Smaato (com.smaato.sdk.video.vast.model.Delivery): a plain class with only the members this project's code calls.
package com.smaato.sdk.video.vast.model;

public class Delivery {
}
