// Stand-in for a third-party library that the merged code names under this package (app.mediasource.MediaData): a plain class with only the members this project's code calls.
package app.mediasource;

public class MediaData {
}
