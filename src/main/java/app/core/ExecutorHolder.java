/*
 * Lazily builds one shared ExecutorHolder through getInstance. Its lock field holds either a plain
 * Object (mode 1) or a nested mode-1 holder (any other mode).
 */
package app.core;

import X1.BitmapUtils;

import java.util.concurrent.Executors;

public final class ExecutorHolder extends BitmapUtils {
  public static volatile ExecutorHolder instance;
  public final Object lock;

  /** Mode 1 creates a lock object and a worker pool; any other mode wraps a mode-1 instance. */
  public ExecutorHolder(int mode) {
    switch (mode) {
      case 1:
        this.lock = new Object();
        Executors.newFixedThreadPool(4, new PoolThreadFactory());
        break;
      default:
        // The inner call always uses mode 1, which never takes this branch, so the nesting is
        // exactly one level deep.
        this.lock = new ExecutorHolder(1);
        break;
    }
  }

  public static ExecutorHolder getInstance() {
    // The fast path reads the volatile field without locking; volatile makes a fully built
    // instance visible to other threads.
    if (instance != null) {
      return instance;
    }
    synchronized (ExecutorHolder.class) {
      // Checked again under the class lock so two threads that both passed the first check still
      // create only one instance.
      if (instance == null) {
        instance = new ExecutorHolder(0);
      }
    }
    return instance;
  }
}
