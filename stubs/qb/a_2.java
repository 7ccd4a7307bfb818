// Compile-only stand-in for a file-downloader internal.
package qb;

public interface a_2 {
}
