// Stand-in for the ads SDK's shrunk client factory; the clients here are made by hw1.
package b.b.b.a.e.a;

public class bw1 {
}
