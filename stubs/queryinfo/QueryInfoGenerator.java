// Compile-only stand-in for a Play Services ads internal.
package queryinfo;

import android.content.Context;

import adrequest.RequestParams;
import querycallbacks.QueryCallback;

public final class QueryInfoGenerator {
    public static void generate(Context context, RequestParams params, QueryCallback callback) {
    }
}
