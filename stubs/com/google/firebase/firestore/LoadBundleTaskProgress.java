// Stand-in for Firebase (com.google.firebase.firestore.LoadBundleTaskProgress): a plain class with only the members this project's code calls.
package com.google.firebase.firestore;

public class LoadBundleTaskProgress {
  public LoadBundleTaskProgress(int documentsLoaded, int totalDocuments, long bytesLoaded, long totalBytes, Exception error, TaskState state) {}
  public static enum TaskState {
    SUCCESS, RUNNING;
  }
}
