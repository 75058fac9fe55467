// Stand-in for Firebase (com.google.firebase.firestore.core.Query): a plain class with only the members this project's code calls.
package com.google.firebase.firestore.core;

public class Query {
}
