/*
 * Base for touch gesture handlers. It holds the current and previous MotionEvent copies and the
 * gesture duration that GestureManager updates before each analyzeEvent call, plus the context,
 * the window manager and a listener. canExecute allows a gesture type only when a listener is set,
 * the handler is enabled and no conflicting exclusive handler is in progress.
 */
package app.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Set;

public abstract class GestureHandler {
    public MotionEvent currentEvent;
    public MotionEvent previousEvent;
    public long gestureDuration;
    public Object listener;
    public boolean enabled = true;
    public final Context context;
    public final WindowManager windowManager;
    public final GestureManager gestureManager;

    public GestureHandler(Context context, GestureManager gestureManager) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService("window");
        this.gestureManager = gestureManager;
    }

    public abstract boolean analyzeEvent(MotionEvent motionEvent);

    // False while a handler of a type sharing a set with this one is already in progress
    public boolean canExecute(int i) {
        // Without a listener, or while disabled, no gesture type can run.
        if (this.listener != null && this.enabled) {
            GestureManager manager = this.gestureManager;
            for (Set set : (ArrayList<Set>) manager.sets) {
                if (set.contains(i)) {
                    // Example: if a set holds types 13 and 2 and an ExclusiveHandler covering type
                    // 2 is in progress, then type 13 is refused.
                    for (Integer type : (Set<Integer>) set) {
                        for (GestureHandler handler : (ArrayList<GestureHandler>) manager.handlers) {
                            if (handler instanceof ExclusiveHandler) {
                                ExclusiveHandler exclusiveHandler = (ExclusiveHandler) handler;
                                if (exclusiveHandler.handledTypes.contains(type) && exclusiveHandler.inProgress) {
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }
}
