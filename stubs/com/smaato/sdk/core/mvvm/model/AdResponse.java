// Stand-in for Smaato (com.smaato.sdk.core.mvvm.model.AdResponse): a plain class with only the members this project's code calls.
package com.smaato.sdk.core.mvvm.model;

public class AdResponse {
}
