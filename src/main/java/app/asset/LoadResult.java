/*
 * Groups a descriptor, its data bytes and a compressed flag, all assigned once in the constructor.
 */
package app.asset;

/** Result holder pairing a descriptor with its data and a flag. */
public final class LoadResult {
  public final AssetDescriptor descriptor;
  public final byte[] data;
  public final boolean compressed;

  public LoadResult(AssetDescriptor descriptor, byte[] data, boolean compressed) {
    this.descriptor = descriptor;
    this.data = data;
    this.compressed = compressed;
  }
}
