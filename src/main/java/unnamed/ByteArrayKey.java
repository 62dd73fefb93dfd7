/*
 * Wraps a byte array as a value key: equal contents give equal keys and hashes, keys sort by
 * length and then by bytes, and they print as hex.
 */
package unnamed;

import com.google.crypto.tink.subtle.Hex;

import java.util.Arrays;

public final class ByteArrayKey implements Comparable {
  public final byte[] bytes;

  /**
   * Copies the input, so later changes to the caller's array leave the key unchanged; a null array
   * throws here.
   */
  public ByteArrayKey(byte[] bArr) {
    this.bytes = Arrays.copyOf(bArr, bArr.length);
  }

  /**
   * Shorter arrays sort first; equal lengths compare signed bytes, so 0x80 (-128) sorts before
   * 0x01. Example: {5} against {3} gives 2, and {1,2} against {1,2,3} gives -1.
   */
  @Override
  public final int compareTo(Object obj) {
    ByteArrayKey byteArrayKey = (ByteArrayKey) obj;
    byte[] bArr = this.bytes;
    int length = bArr.length;
    byte[] bArr2 = byteArrayKey.bytes;
    if (length != bArr2.length) {
      return bArr.length - bArr2.length;
    }
    for (int i = 0; i < this.bytes.length; i++) {
      byte b = this.bytes[i];
      byte b2 = byteArrayKey.bytes[i];
      if (b != b2) {
        return b - b2;
      }
    }
    return 0;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof ByteArrayKey)) {
      return false;
    }
    return Arrays.equals(this.bytes, ((ByteArrayKey) obj).bytes);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(this.bytes);
  }

  @Override
  public final String toString() {
    return Hex.encode(this.bytes);
  }
}
