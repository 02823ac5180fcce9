// Stand-in for software.bernie.geckolib.core.object.DataTicket: plain replacement written from the mod's calls (no registry serves the original).
package software.bernie.geckolib.core.object;

/** A typed key for the extra data a renderer attaches to an AnimationState. */
public class DataTicket<D> {
    private final String id;
    private final Class<? extends D> objectType;

    public DataTicket(String id, Class<? extends D> objectType) {
        this.id = id;
        this.objectType = objectType;
    }

    public String id() {
        return this.id;
    }

    public Class<? extends D> objectType() {
        return this.objectType;
    }

    @Override
    public String toString() {
        return "DataTicket[" + this.id + "]";
    }
}
