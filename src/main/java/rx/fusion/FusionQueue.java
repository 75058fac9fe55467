/*
 * Simple queue that can also be asked for a fusion mode given as an int.
 */
package rx.fusion;

public interface FusionQueue<T> extends SimpleQueue<T> {

    int requestFusion(int mode);

}
