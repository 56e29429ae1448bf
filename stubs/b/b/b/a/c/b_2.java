// Stand-in for the ads SDK's object wrapper (shrunk name): wraps one object to hand it on.
package b.b.b.a.c;

public class b_2<T> {

    public b_2(T wrapped) {
    }
}
