/*
 * Key contract: an implementation feeds its bytes into a MessageDigest and defines value equality,
 * and UTF8 is a shared charset constant.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface DigestKey
{
    Charset UTF8 = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);

    @Override
    boolean equals(Object other);

    @Override
    int hashCode();
}
