// Stand-in for a renamed media library type (a constructor argument of a merged dispatcher).
package app.media.source;

public class LoadDetails {
}
