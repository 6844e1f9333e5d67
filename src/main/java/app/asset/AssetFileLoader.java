/*
 * Gathers what is needed to read one asset: the executor and callback that messages pass through,
 * the asset path, the target file and an SDK-dependent key. openStream turns an unopenable asset
 * into null. postCallback wraps each message in a CallbackTask. buffer and entries start null and
 * loaded starts false.
 */
package app.asset;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

/** Opens asset files and posts messages to a {@link LoadCallback} through an executor. */
public final class AssetFileLoader {
  public final Executor executor;
  public final LoadCallback callback;

  /** The asset path. */
  public final String path;

  /** The target file. */
  public final File file;

  /** Key bytes chosen by SDK level; null when no key applies to the running SDK. */
  public final byte[] sdkKey;

  public byte[] buffer;
  public AssetEntry[] entries;
  public boolean loaded;

  public AssetFileLoader(
      AssetManager manager,
      Executor executor,
      LoadCallback callback,
      String assetName,
      File targetDir) {
    this.loaded = false;
    this.executor = executor;
    this.callback = callback;
    this.path = assetName;
    this.file = targetDir;
    // Trace: SDK 30 picks FOR_API_30, SDK 31 to 34 pick FOR_API_31_TO_34, and SDK 29 or 35 give
    // null.
    int sdkInt = Build.VERSION.SDK_INT;
    this.sdkKey =
        sdkInt <= 34
            ? (sdkInt != 30
                ? (sdkInt != 31 && sdkInt != 32 && sdkInt != 33 && sdkInt != 34
                    ? null
                    : SdkKeys.FOR_API_31_TO_34)
                : SdkKeys.FOR_API_30)
            : null;
  }

  /**
   * Opens an asset input stream using {@link AssetManager#openFd}; returns null when the asset
   * cannot be opened, notifying the callback if it is compressed.
   */
  public final FileInputStream openStream(AssetManager manager, String path) throws IOException {
    try {
      // openFd works only for assets stored uncompressed; the catch tells a compressed asset apart
      // by its exception message.
      return manager.openFd(path).createInputStream();
    } catch (FileNotFoundException e) {
      String message = e.getMessage();
      // A FileNotFoundException for any other reason returns null without a callback. Other
      // IOExceptions propagate to the caller.
      if (message != null && message.contains("compressed")) {
        callback.onCompressed();
        return null;
      }
      return null;
    }
  }

  /** Hands a message to the callback through the executor. */
  public final void postCallback(final int messageType, final Serializable data) {
    // With DirectExecutor the callback has already run when this returns; with a pool it may run
    // later on another thread.
    executor.execute(
        new CallbackTask(this, messageType, data));
  }
}
