/*
 * Runs each task synchronously, so exceptions from the task reach the caller of execute.
 */
package app.asset;

import java.util.concurrent.Executor;

/** Executor that runs tasks inline on the calling thread. */
public final class DirectExecutor implements Executor {
  @Override
  public final void execute(Runnable command) {
    command.run();
  }
}
