// Stand-in for Facebook SDK (com.facebook.GraphResponse): a plain class with only the members this project's code calls.
package com.facebook;

public class GraphResponse {
}
