// Stand-in for the ads SDK's shrunk client registry: its client factory b_4 and its flag reader f.
package b.b.b.a.e.a;

public class lw1 {

    public static final lw1 i = new lw1();

    public final bw1 b_4 = new bw1();

    public final d02 f = new d02();
}
