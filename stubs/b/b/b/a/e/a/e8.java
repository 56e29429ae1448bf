// Stand-in for the ads SDK's shrunk mediation adapter creator; there are no adapters here.
package b.b.b.a.e.a;

public class e8 {
}
