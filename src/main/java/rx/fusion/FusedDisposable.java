package rx.fusion;

/**
 * Combines fusion queue behaviour with io.reactivex.disposables.b_2, declaring nothing of its own.
 */
public interface FusedDisposable<T> extends FusionQueue<T>, io.reactivex.disposables.b_2 {
}
