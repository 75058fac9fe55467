// Stand-in for Firestore's protos (com.google.firestore.v1.Value): a plain class with only the members this project's code calls.
package com.google.firestore.v1;

public class Value {
}
