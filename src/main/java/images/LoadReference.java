package images;

/**
 * Handle of an image load started by ImageLoader2.
 */
public interface LoadReference {
}
