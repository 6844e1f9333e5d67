/*
 * Receives the messages AssetFileLoader posts and its compressed-asset notice.
 */
package app.asset;

import java.io.Serializable;

public interface LoadCallback {
  void onMessage(int messageType, Serializable payload);

  void onCompressed();
}
