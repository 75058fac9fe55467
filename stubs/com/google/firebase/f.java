// Stand-in for Firebase (com.google.firebase.f): a plain class with only the members this project's code calls.
package com.google.firebase;

public class f {
}
