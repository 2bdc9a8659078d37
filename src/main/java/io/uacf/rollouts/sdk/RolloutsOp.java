package io.uacf.rollouts.sdk;

import com.fennora.sync.engine.UacfScheduleContext;
import com.fennora.sync.engine.UacfScheduleException;
import com.fennora.sync.engine.UacfScheduleOp.Progress;
import com.fennora.sync.engine.UacfScheduleOp.Result;
import com.fennora.sync.engine.UacfScheduleOpBase;

public class RolloutsOp extends UacfScheduleOpBase {
    @Override
    public Result sync(UacfScheduleContext context, Progress progress) throws UacfScheduleException {
        // Any exception, including runtime ones, becomes a retry rather than a failure, so a
        // failed fetch is attempted again on a later run.
        try {

            // A new SDK instance is built on each sync.
            new UacfVariantSdkFactory()
                    .newSdkInstance()
                    .fetchVariants();

            return Result.completed();
        } catch (Exception e) {
            return Result.retry(new UacfScheduleException(e));
        }
    }
}
