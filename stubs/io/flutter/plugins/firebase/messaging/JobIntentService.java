// Stand-in for FlutterFire messaging's job service (not served): the engine whose binder is read.
package io.flutter.plugins.firebase.messaging;

import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobServiceEngine;

public abstract class JobIntentService extends Service {
    public static final class JobServiceEngineImpl extends JobServiceEngine {
        public JobServiceEngineImpl(Service service) {
            super(service);
        }

        @Override
        public boolean onStartJob(JobParameters params) {
            return false;
        }

        @Override
        public boolean onStopJob(JobParameters params) {
            return false;
        }
    }
}
