// Compile-only stand-in for a file-downloader internal.
package qb;

import java.util.List;

public interface b_2 {
    void y(int id, int count);

    void z(int id, long position);

    void c(int id);

    void s();

    void g(int id, Exception error);

    void k(vb.c_2 model);

    List v(int id);

    a_2 f();

    vb.c_2 w(int id);

    void d(vb.a_2 connection);

    boolean remove(int id);

    void h(int id);

    void m(int id, String text, long start, long end, int count);

    void n(int id);

    void t(int id, long position);

    void u(int id, long total, String key, String name);

    void r(int id, int index, long value);

    void e(int id);

    void l(int id, long position, Exception error);
}
