package rx.fusion;

/**
 * Combines fusion queue behaviour with io.reactivex.disposables.Disposable, declaring nothing of its own.
 */
public interface FusedDisposable<T> extends FusionQueue<T>, io.reactivex.disposables.Disposable {
}
