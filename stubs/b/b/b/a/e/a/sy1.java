// Stand-in for the ads SDK's shrunk initialisation status of a settings manager.
package b.b.b.a.e.a;

public class sy1 {

    public sy1(py1 settingManager) {
    }
}
