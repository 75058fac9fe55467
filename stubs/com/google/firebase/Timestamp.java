// Stand-in for Firebase (com.google.firebase.Timestamp): a plain class with only the members this project's code calls.
package com.google.firebase;

public class Timestamp {
}
