package unnamed;

public abstract class BaseMarker {
}
