// Stand-in for the ads SDK's shrunk request configuration parcel.
package b.b.b.a.e.a;

import b.b.b.a.a.j;

public class iz1 {

    public iz1(j configuration) {
    }
}
