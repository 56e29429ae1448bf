// Stand-in for the ads SDK's shrunk feature flag: one value.
package b.b.b.a.e.a;

public class sz1<T> {

    public final T value;

    public sz1(T value) {
        this.value = value;
    }
}
