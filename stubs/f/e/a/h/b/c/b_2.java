// Stand-in for the filter library's filter types (not served): each type is a colour matrix, NONE first.
package f.e.a.h.b.c;

public enum b_2 {
    NONE("原图", new float[]{1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0}),
    WARM("暖色", new float[]{1.2f, 0, 0, 0, 10, 0, 1.05f, 0, 0, 0, 0, 0, 0.85f, 0, 0, 0, 0, 0, 1, 0}),
    COOL("冷色", new float[]{0.85f, 0, 0, 0, 0, 0, 1.05f, 0, 0, 0, 0, 0, 1.2f, 0, 10, 0, 0, 0, 1, 0}),
    GRAY("黑白", new float[]{0.3f, 0.59f, 0.11f, 0, 0, 0.3f, 0.59f, 0.11f, 0, 0, 0.3f, 0.59f, 0.11f, 0, 0, 0, 0, 0, 1, 0}),
    SEPIA("怀旧", new float[]{0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0}),
    INVERT("反色", new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});

    private final String title;
    private final float[] matrix;

    b_2(String title, float[] matrix) {
        this.title = title;
        this.matrix = matrix;
    }

    public String getTitle() {
        return title;
    }

    public float[] getMatrix() {
        return matrix;
    }
}
