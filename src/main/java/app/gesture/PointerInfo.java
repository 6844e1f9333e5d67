/*
 * Per-pointer record of where a touch started and how far it has moved from there, updated by
 * PanGestureHandler.
 */
package app.gesture;

public final class PointerInfo {
    public final float startX;
    public final float startY;
    public float prevX;
    public float deltaX;
    public float deltaY;

    public PointerInfo(float x, float y) {
        this.startX = x;
        this.startY = y;
    }
}
