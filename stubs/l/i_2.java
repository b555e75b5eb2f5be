package l;

/**
 * Stand-in for the chart library's transformer (obfuscated MPAndroidChart, not served): maps values to
 * pixels and back for a view showing xRange values from xOrigin, and yMin..yMax over the content height.
 */
public class i_2 {

    private final g_2 viewPort;
    public float xOrigin;
    public float xRange = 1f;
    /** x bounds of the data: the origin stays where the view shows data */
    public float xMin;
    public float xMax;
    public float yMin;
    public float yMax = 1f;

    public i_2(g_2 viewPort) {
        this.viewPort = viewPort;
    }

    public void setOrigin(float x) {
        xOrigin = Math.max(xMin, Math.min(x, Math.max(xMin, xMax - xRange)));
    }

    public float toPixelX(float x) {
        return viewPort.b.left + (x - xOrigin) * viewPort.b.width() / xRange;
    }

    public float toPixelY(float y) {
        float span = yMax > yMin ? yMax - yMin : 1f;
        return viewPort.b.bottom - (y - yMin) * viewPort.b.height() / span;
    }

    /** The values at pixel (px, py), into out. */
    public void a(float px, float py, b_2 out) {
        float span = yMax > yMin ? yMax - yMin : 1f;
        float w = viewPort.b.width() > 0 ? viewPort.b.width() : 1f;
        float h = viewPort.b.height() > 0 ? viewPort.b.height() : 1f;
        out.b = xOrigin + (px - viewPort.b.left) * xRange / w;
        out.c = yMin + (viewPort.b.bottom - py) * span / h;
    }
}
