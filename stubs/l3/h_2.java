// Compile-only stand-in for a Glide internal.
package l3;

import java.security.MessageDigest;

public class h_2 {
    public MessageDigest w;
}
