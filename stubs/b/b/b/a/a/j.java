// Stand-in for the ads SDK's request configuration (shrunk name); -1 means unset.
package b.b.b.a.a;

public class j {
    public int a = -1;
    public int b = -1;
}
