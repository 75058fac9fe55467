// Stand-in for Firebase (com.google.firebase.remoteconfig.a_2): a plain class with only the members this project's code calls.
package com.google.firebase.remoteconfig;

public class a_2 {
}
