// Stand-in for the ad library's size value behind AdSize.
package sizes;

public final class SizeSpec {

    public final int width;
    public final int height;
    public final String description;

    public SizeSpec(int width, int height) {
        this.width = width;
        this.height = height;
        this.description = width + "x" + height;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SizeSpec && ((SizeSpec) obj).width == width && ((SizeSpec) obj).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }
}
