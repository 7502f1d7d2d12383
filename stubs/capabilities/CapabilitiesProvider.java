// Stand-in for the player library's renderer-capability source (internal to it, told apart by id); the selector only keeps it.
package capabilities;

public final class CapabilitiesProvider {
    public final int id;

    public CapabilitiesProvider(int id) {
        this.id = id;
    }
}
