// Stand-in for Firebase (com.google.firebase.firestore.remote.r_2): a plain class with only the members this project's code calls.
package com.google.firebase.firestore.remote;

public class r_2 {
}
