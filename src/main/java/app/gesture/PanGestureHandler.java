/*
 * Detects a one-pointer pan on the map and reports scroll distances to its listener. analyzeEvent
 * records a start position per pointer on down and pointer-down, and forgets pointers on
 * pointer-up, up and cancel, before passing the event to ExclusiveHandler. analyzeMovement updates
 * each pointer's offset from its start. Once a pan is in progress it reports the focal-point shift
 * since the previous call; otherwise it starts the pan when canExecute allows, first syncing
 * threshold and bounds from the detector's move listeners. stopGesture ends the pan and may
 * restore the threshold and clear the bounds.
 */
package app.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PanGestureHandler extends ExclusiveHandler {
    /**
     * The only gesture type this handler claims is 13, which canExecute checks against the
     * conflicting sets.
     */
    public static final HashSet HANDLED_TYPES = new HashSet<>();
    public PointF lastFocalPoint;
    public boolean moved;
    public RectF bounds;
    public float threshold;
    /**
     * Keyed by pointer id. Entries are added on down or pointer-down and removed on pointer-up,
     * and the map is emptied on up or cancel.
     */
    public final HashMap pointers = new HashMap<>();

    static {
        HANDLED_TYPES.add(13);
    }

    public PanGestureHandler(Context context, GestureManager gestureManager) {
        super(context, gestureManager);
    }

    @Override
    public final boolean analyzeEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        HashMap pointers = this.pointers;
        // Action codes: 0 (down) and 5 (pointer-down) add a pointer, 6 (pointer-up) removes one, 1
        // (up) and 3 (cancel) clear all, and every path still calls the superclass.
        if (actionMasked != 0) {
            if (actionMasked == 1) {
                pointers.clear();
                return super.analyzeEvent(motionEvent);
            }
            if (actionMasked == 3) {
                pointers.clear();
                return super.analyzeEvent(motionEvent);
            }
            if (actionMasked != 5) {
                if (actionMasked != 6) {
                    return super.analyzeEvent(motionEvent);
                }
                // moved is set whenever the set of pointers changes, so the next in-progress
                // movement reports a zero shift instead of a jump of the focal point.
                moved = true;
                pointers.remove(Integer.valueOf(motionEvent.getPointerId(motionEvent.getActionIndex())));
                return super.analyzeEvent(motionEvent);
            }
        }
        moved = true;
        float x = motionEvent.getX(motionEvent.getActionIndex());
        float y = motionEvent.getY(motionEvent.getActionIndex());
        // The start position is the pointer's own coordinates at its action index, not the focal
        // point.
        pointers.put(motionEvent.getPointerId(motionEvent.getActionIndex()), new PointerInfo(x, y));
        return super.analyzeEvent(motionEvent);
    }

    @Override
    public final boolean canExecute(int i) {
        // The argument is ignored; type 13 is always checked.
        boolean allowed = super.canExecute(13);
        boolean result = false;
        if (allowed) {
            Iterator iterator = this.pointers.values().iterator();
            // Only the first pointer the HashMap iterator yields is tested; with no tracked
            // pointers the result is false.
            if (iterator.hasNext()) {
                PointerInfo pointer = (PointerInfo) iterator.next();
                // Example: with threshold 10, a pointer 12 units left of its start has deltaX 12,
                // which meets the threshold.
                boolean thresholdExceeded = Math.abs(pointer.deltaX) >= threshold || Math.abs(pointer.deltaY) >= threshold;
                RectF area = bounds;
                if (area != null) {
                    // The protected-area test is made before the threshold result is used, so a
                    // focal point inside the bounds blocks even a large move.
                    PointF focal = focalPoint;
                    // Movements starting inside the protected area never start a pan
                    if (area.contains(focal.x, focal.y)) {
                        return result;
                    }
                }
                if (thresholdExceeded) {
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public final boolean analyzeMovement() {
        ArrayList pointerIds = this.pointerIds;
        for (Integer pointerId : (ArrayList<Integer>) pointerIds) {
            int id = pointerId;
            PointerInfo pointer = (PointerInfo) pointers.get(pointerId);
            MotionEvent current = this.currentEvent;
            float x = current.getX(current.findPointerIndex(id));
            MotionEvent currentForY = this.currentEvent;
            float y = currentForY.getY(currentForY.findPointerIndex(id));
            float previousX = pointer.prevX;
            pointer.prevX = x;
            // Offsets are start minus current, so moving right or down gives negative deltas.
            pointer.deltaX = pointer.startX - x;
            pointer.deltaY = pointer.startY - y;
        }
        if (inProgress) {
            PointF focal = focalPoint;
            PointF last = this.lastFocalPoint;
            // Example: a last x of 100 and a current x of 90 give distanceX 10, which is passed to
            // the listener.
            float distanceX = last.x - focal.x;
            float distanceY = last.y - focal.y;
            this.lastFocalPoint = focal;
            // After a pointer was added or removed, one call reports zero while lastFocalPoint is
            // still moved to the new focal point, so that jump is never reported.
            if (moved) {
                moved = false;
                ((org.maplibre.android.maps.g_2) listener).a(this, 0.0F, 0.0F);
                return true;
            }
            ((org.maplibre.android.maps.g_2) listener).a(this, distanceX, distanceY);
            return true;
        }
        if (canExecute(13)) {
            org.maplibre.android.maps.n_2 detector = ((org.maplibre.android.maps.g_2) listener).a;
            if (detector.c.n) {
                if (detector.f()) {
                    detector.a.c();
                }
                for (org.maplibre.android.location.g_2 moveListener : (CopyOnWriteArrayList<org.maplibre.android.location.g_2>) detector.i) {
                    org.maplibre.android.location.k_2 owner = moveListener.b;
                    if (owner.e.z && owner.e()) {
                        // With more than one pointer id, bounds and threshold come from the
                        // owner's multi-pointer fields; any change sets the listener's flag, which
                        // makes stopGesture leave these values in place.
                        if (pointerIds.size() > 1) {
                            RectF area = bounds;
                            if (area != null && !area.equals(owner.e.C)) {
                                bounds = owner.e.C;
                                moveListener.a = true;
                            } else if (area == null) {
                                RectF protectedArea = owner.e.C;
                                if (protectedArea != null) {
                                    bounds = protectedArea;
                                    moveListener.a = true;
                                }
                            }
                            float currentThreshold = this.threshold;
                            float multiFingerThreshold = owner.e.B;
                            if (currentThreshold != multiFingerThreshold) {
                                this.threshold = multiFingerThreshold;
                                moveListener.a = true;
                            }
                            continue;
                        }
                        // With a single pointer, the initial threshold is applied, and a change
                        // likewise sets the listener's flag.
                        float currentThreshold = this.threshold;
                        float initialThreshold = owner.e.A;
                        if (currentThreshold != initialThreshold) {
                            this.threshold = initialThreshold;
                            moveListener.a = true;
                        }
                        continue;
                    }
                    owner.f(8, null, null);
                }
                startGesture();
                // The first in-progress call measures its shift from the focal point at the moment
                // the pan starts.
                this.lastFocalPoint = focalPoint;
                moved = false;
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getRequiredPointerCount() {
        return 1;
    }

    @Override
    public final void onMove() {}

    @Override
    public final void stopGesture() {
        super.stopGesture();
        // The detector is notified before the loop, and each listener's flag is cleared
        // afterwards, so the next gesture starts with every flag unset.
        org.maplibre.android.maps.n_2 detector = ((org.maplibre.android.maps.g_2) listener).a;
        detector.c();
        for (org.maplibre.android.location.g_2 moveListener : (CopyOnWriteArrayList<org.maplibre.android.location.g_2>) detector.i) {
            org.maplibre.android.location.k_2 owner = moveListener.b;
            // Only listeners that did not change the values during this gesture restore the
            // initial threshold and drop the bounds.
            if (owner.e.z && !moveListener.a && owner.e()) {
                threshold = owner.e.A;
                bounds = null;
            }
            moveListener.a = false;
        }
    }

    @Override
    public final HashSet getHandledTypes() {
        return HANDLED_TYPES;
    }
}
