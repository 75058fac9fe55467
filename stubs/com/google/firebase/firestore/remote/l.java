// Stand-in for Firebase (com.google.firebase.firestore.remote.l): a plain class with only the members this project's code calls.
package com.google.firebase.firestore.remote;

public class l {
}
