// Stand-in for the ads SDK's shrunk remote-client creator: b makes the client.
package b.b.b.a.e.a;

import android.content.Context;

public abstract class jw1<T> {

    public abstract T b(Context context, boolean remote);
}
