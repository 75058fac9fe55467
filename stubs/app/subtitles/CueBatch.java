// Stand-in for a third-party library that the merged code names under this package (app.subtitles.CueBatch): a plain class with only the members this project's code calls.
package app.subtitles;

public class CueBatch {
}
