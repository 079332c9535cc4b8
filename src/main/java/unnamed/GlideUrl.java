/*
 * Identifies a remote resource by either a string or a URL, paired with a headers object, for use
 * both as a cache key and as an address to fetch. getCacheKey returns whichever form was given.
 * equals, hashCode, toString and updateDigest all build on getCacheKey, so two instances with the
 * same text and equal headers match. toURL percent-encodes the text and parses it on first use,
 * keeping both results in fields.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import kotlin.jvm.internal.Intrinsics;

/**
 * A wrapper class for a URL that also includes header information.
 */
public class GlideUrl implements DigestKey {
  public final String stringValue;
  public final URL urlValue;
  public final com.bumptech.glide.load.model.k headers;
  /**
   * Percent-encoded form built by toURL; if it is already non-empty, toURL parses it rather than
   * encoding again.
   */
  public String encodedString;
  public URL parsedUrl;
  /**
   * UTF-8 bytes of the cache key, filled on the first updateDigest call; volatile so other threads
   * see the filled array, and a race only recomputes the same bytes.
   */
  public volatile byte[] cacheKeyBytes;
  /**
   * Zero means not yet computed; if the real hash happens to be 0, it is recomputed on every call
   * but stays correct.
   */
  public int cachedHash;

  public GlideUrl(String stringUrl) {
    this(stringUrl, com.bumptech.glide.load.model.k.a);
  }

  public GlideUrl(URL url) {
    com.bumptech.glide.load.model.l defaultHeader = com.bumptech.glide.load.model.k.a;
    // The URL is checked before it is stored; stringValue stays null, so getCacheKey falls back to
    // the URL.
    Intrinsics.checkNotNull(url);
    this.urlValue = url;
    this.stringValue = null;
    Intrinsics.checkNotNull(defaultHeader);
    this.headers = defaultHeader;
  }

  public GlideUrl(String stringUrl, com.bumptech.glide.load.model.l headers) {
    this.urlValue = null;
    // A null or empty string is rejected here, so stringValue is non-null whenever urlValue is
    // null.
    if (TextUtils.isEmpty(stringUrl)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.stringValue = stringUrl;
    Intrinsics.checkNotNull(headers);
    this.headers = headers;
  }

  @Override
  public final void updateDigest(MessageDigest messageDigest) {
    if (cacheKeyBytes == null) {
      cacheKeyBytes = getCacheKey().getBytes(DigestKey.UTF8);
    }
    messageDigest.update(cacheKeyBytes);
  }

  public final String getCacheKey() {
    String key = stringValue;
    if (key == null) {
      URL url = urlValue;
      Intrinsics.checkNotNull(url);
      key = url.toString();
    }
    return key;
  }

  public final URL toURL() throws MalformedURLException {
    if (parsedUrl == null) {
      if (TextUtils.isEmpty(encodedString)) {
        String unsafeStringUrl = stringValue;
        if (TextUtils.isEmpty(unsafeStringUrl)) {
          URL url = urlValue;
          Intrinsics.checkNotNull(url);
          unsafeStringUrl = url.toString();
        }
        // Keeps the listed characters such as / : ? & = % as they are and percent-encodes the
        // rest; a space becomes %20, while an existing %20 is left alone because % is kept.
        encodedString = Uri.encode(unsafeStringUrl, "@#&=*+-_.,:!?()/~'%;$");
      }
      // If new URL throws MalformedURLException, parsedUrl stays null and the next call retries
      // with the stored encodedString.
      parsedUrl = new URL(encodedString);
    }
    return parsedUrl;
  }

  @Override
  public final String toString() {
    return getCacheKey();
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof GlideUrl) {
      GlideUrl other = (GlideUrl) o;
      // Headers take part in equality, so the same address with different headers gives distinct
      // keys.
      return getCacheKey().equals(other.getCacheKey()) && headers.equals(other.headers);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    if (cachedHash == 0) {
      cachedHash = getCacheKey().hashCode();
      // Combines the two hashes as 31 * keyHash + headersHash, over the same fields that equals
      // compares.
      cachedHash = 31 * cachedHash + headers.hashCode();
    }
    return cachedHash;
  }
}
