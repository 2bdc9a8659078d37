/*
 * Job service base that turns a SecurityException from reading the next work item into a logged
 * warning.
 */
package androidx.core.app;

import timber.log.Timber;

/**
 * Base of the app's job services. It sits in androidx.core.app to reach the package-private
 * {@link #dequeueWork()}: a job whose parameters the system has already dropped throws a
 * SecurityException there, which here ends the work instead of the process.
 */
public abstract class ShopJobIntentService extends JobIntentService {

  @Override
  GenericWorkItem dequeueWork() {
    try {
      return super.dequeueWork();
    } catch (SecurityException e) {
      Timber.w(e, "ShopJobIntentService.dequeueWork");
      // Null is the answer an empty queue gives, so the processing loop exits normally.
      return null;
    }
  }
}
