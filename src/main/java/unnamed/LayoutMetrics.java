package unnamed;

public interface LayoutMetrics {
    long getPackedSize();

    Density getDensity();

    LayoutDirection getLayoutDirection();
}
