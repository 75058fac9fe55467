// Stand-in for a Flutter plugin (FlutterFire and others) (io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore): a plain class with only the members this project's code calls.
package io.flutter.plugins.firebase.firestore;

public class GeneratedAndroidFirebaseFirestore {
  public static class FirestorePigeonFirebaseApp {
  }
  public static interface Result <T> {
  }
  public static class DocumentReferenceRequest {
  }
}
