// Stand-in for Firebase (com.google.firebase.firestore.k): a plain class with only the members this project's code calls.
package com.google.firebase.firestore;

public class k {
}
