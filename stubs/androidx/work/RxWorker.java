// Stand-in for androidx.work's RxWorker (work-rxjava2 is not served): a Worker whose result is the
// Single that createWork() returns, waited for on WorkManager's background thread.
package androidx.work;

import android.content.Context;
import io.reactivex.Single;

public abstract class RxWorker extends Worker {
    public RxWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public abstract Single<ListenableWorker.Result> createWork();

    @Override
    public ListenableWorker.Result doWork() {
        return createWork().blockingGet();
    }
}
