// Stand-in backend for the app's API (tests and the start command run it on loopback):
// one area of endpoints (auth, me, home, detail, payments, ...), which adds its routes at start.
package standin.backend;

public interface Area {
    void routes(StandInBackend backend);
}
