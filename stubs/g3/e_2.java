// Compile-only stand-in for a Glide internal.
package g3;

import java.security.MessageDigest;

public interface e_2 {
    void b(MessageDigest digest);
}
