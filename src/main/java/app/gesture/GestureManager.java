/*
 * Builds the map's touch gesture handlers, sets their thresholds from dimension resources and
 * fixed values, and passes every touch event to each of them. For each handler, onTouchEvent moves
 * the stored current event into previous, keeps a copy of the new event and its time since the
 * down event, then lets the handler analyse it. The result is true when any handler reports the
 * event handled. Handlers keep a reference back to this manager, so canExecute can read its sets
 * and handler list.
 */
package app.gesture;

import android.content.Context;
import android.view.MotionEvent;

import java.util.ArrayList;

public class GestureManager {
    /**
     * Groups of gesture type ids that GestureHandler.canExecute reads to block conflicting
     * gestures. The constructor fills it from a new empty list, so it holds no groups after
     * construction.
     */
    public final ArrayList sets;
    public final ArrayList handlers;
    public final ScaleGestureHandler scaleHandler;
    public final MoveGestureHandler panHandler;
    public final RotateGestureHandler rotateHandler;
    public final QuickScaleGestureHandler quickScaleHandler;
    public final PanGestureHandler pointerHandler;
    public final TiltGestureHandler tiltHandler;

    public GestureManager(Context context) {
        ArrayList arrayList = new ArrayList<>();
        this.sets = new ArrayList<>();
        this.handlers = new ArrayList<>();
        this.sets.addAll(arrayList);
        this.scaleHandler = new ScaleGestureHandler(context, this);
        this.panHandler = new MoveGestureHandler(context, this);
        this.rotateHandler = new RotateGestureHandler(context, this);
        // This handler is held only in the handlers list, not in a field.
        TwoFingerGestureHandler twoFingerGestureHandler = new TwoFingerGestureHandler(context, this);
        this.quickScaleHandler = new QuickScaleGestureHandler(context, this);
        this.pointerHandler = new PanGestureHandler(context, this);
        this.tiltHandler = new TiltGestureHandler(context, this);
        this.handlers.add(this.scaleHandler);
        this.handlers.add(this.panHandler);
        this.handlers.add(this.rotateHandler);
        this.handlers.add(twoFingerGestureHandler);
        this.handlers.add(this.quickScaleHandler);
        this.handlers.add(this.pointerHandler);
        this.handlers.add(this.tiltHandler);
        // Settings are applied by instanceof checks, so a handler matching several of these types
        // gets each matching setting, in the order written here.
        for (GestureHandler handler : (ArrayList<GestureHandler>) this.handlers) {
            if (handler instanceof SpanGestureHandler) {
                SpanGestureHandler spanGestureHandler = (SpanGestureHandler) handler;
                spanGestureHandler.spanSlop = spanGestureHandler.context.getResources().getDimension(2131100195);
            }
            if (handler instanceof MoveGestureHandler) {
                MoveGestureHandler moveGestureHandler = (MoveGestureHandler) handler;
                moveGestureHandler.slop = moveGestureHandler.context.getResources().getDimension(2131100192);
            }
            if (handler instanceof RotateGestureHandler) {
                RotateGestureHandler rotateGestureHandler = (RotateGestureHandler) handler;
                rotateGestureHandler.slop = rotateGestureHandler.context.getResources().getDimension(2131100193);
                rotateGestureHandler.angleThreshold = 20.0f;
            }
            if (handler instanceof TwoFingerGestureHandler) {
                TwoFingerGestureHandler twoFingerGestureHandler2 = (TwoFingerGestureHandler) handler;
                twoFingerGestureHandler2.slop = twoFingerGestureHandler2.context.getResources().getDimension(2131100193);
                twoFingerGestureHandler2.angleThreshold = 20.0f;
            }
            if (handler instanceof QuickScaleGestureHandler) {
                QuickScaleGestureHandler quickScaleGestureHandler = (QuickScaleGestureHandler) handler;
                quickScaleGestureHandler.slop = quickScaleGestureHandler.context.getResources().getDimension(2131100191);
                quickScaleGestureHandler.timeoutMs = 150L;
            }
            if (handler instanceof ScaleGestureHandler) {
                ((ScaleGestureHandler) handler).spanThreshold = 15.3f;
            }
        }
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean z = false;
        for (GestureHandler handler : (ArrayList<GestureHandler>) this.handlers) {
            boolean handled;
            // A null event reaches no handler's analysis and counts as unhandled.
            if (motionEvent == null) {
                handled = false;
            } else {
                // Keep the previous event and record the new one before analysing it
                MotionEvent previous = handler.previousEvent;
                if (previous != null) {
                    // Both stored events are copies made with obtain, so recycling them never
                    // recycles the caller's event.
                    previous.recycle();
                    handler.previousEvent = null;
                }
                MotionEvent current = handler.currentEvent;
                if (current != null) {
                    // The old current event is copied before it is recycled, because a recycled
                    // MotionEvent must not be read again.
                    handler.previousEvent = MotionEvent.obtain(current);
                    handler.currentEvent.recycle();
                    handler.currentEvent = null;
                }
                handler.currentEvent = MotionEvent.obtain(motionEvent);
                // Example: a down time of 1000 ms and an event time of 1250 ms give a duration of
                // 250 ms.
                handler.gestureDuration = handler.currentEvent.getEventTime() - handler.currentEvent.getDownTime();
                handled = handler.analyzeEvent(motionEvent);
            }
            // The loop does not stop at the first handled result, so every handler sees every
            // event.
            if (handled) {
                z = true;
            }
        }
        return z;
    }
}
