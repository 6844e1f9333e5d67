/*
 * Carries one message from AssetFileLoader.postCallback to the loader's callback, so the executor
 * decides the thread on which onMessage runs.
 */
package app.asset;

import java.io.Serializable;

/** Runnable that hands a message type and an optional payload to the loader's callback. */
public final class CallbackTask implements Runnable {
  public final AssetFileLoader owner;
  public final int messageType;
  public final Serializable payload;

  public CallbackTask(AssetFileLoader owner, int messageType, Serializable payload) {
    this.owner = owner;
    this.messageType = messageType;
    this.payload = payload;
  }

  @Override
  public final void run() {
    // The callback is read from owner when the task runs, not when it is built.
    owner.callback.onMessage(this.messageType, this.payload);
  }
}
