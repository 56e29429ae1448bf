// Stand-in for the ads SDK's shrunk settings-client creator: makes a local px1.
package b.b.b.a.e.a;

import android.content.Context;

public class hw1 extends jw1<px1> {

    public hw1(bw1 factory, Context context) {
    }

    @Override
    public px1 b(Context context, boolean remote) {
        return new px1();
    }
}
