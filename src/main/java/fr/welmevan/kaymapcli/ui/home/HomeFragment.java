/*
 * Shows a MapLibre map with the user's location and custom water, dam and point overlays, and
 * keeps the camera across runs. onCreateView inflates the layout, binds the buttons and the
 * MapView, and opens the "MapPreferences" store. It then calls mapView.a(this) if a location
 * permission is already held, and otherwise starts a permission request through l.n_2. onMapReady
 * restores the tracking mode and camera from preferences and loads the style URL picked by the
 * view model with a HomeStyleCallback. onStyleLoaded sets up the location component, listeners and
 * layers. The overridden lifecycle callbacks pass start, resume, pause, stop, state saving,
 * low memory and view teardown on to the MapView and its renderer, and onPause saves the camera so
 * the next run can restore it.
 */
package fr.welmevan.kaymapcli.ui.home;

import androidx.lifecycle.ViewModelProvider;

import fr.welmevan.kaymapcli.databinding.MapFragmentBinding;

import X1.c_2;

import Z.m_2;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import e1.e;


import java.io.ByteArrayOutputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.annotation.AnnotationType;

import app.home.HomeClickListener;
import app.home.HomeStyleCallback;
import app.home.TrackingModeListener;
import app.home.HomeViewModel;
import app.home.LocationComponentHolder;
import app.home.MapFeatureClickListener;
import app.home.MapLongClickListener;

import org.maplibre.android.MapLibre;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.location.H;
import org.maplibre.android.location.k_2;
import org.maplibre.android.location.n_2;
import org.maplibre.android.location.o_2;
import org.maplibre.android.location.q_2;
import org.maplibre.android.location.s_2;
import org.maplibre.android.location.t_2;
import org.maplibre.android.location.x_2;
import org.maplibre.android.location.z_2;
import org.maplibre.android.maps.G_2;
import org.maplibre.android.maps.J_2;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.N_2;
import org.maplibre.android.maps.p_2;
import org.maplibre.android.maps.renderer.MapRenderer;
import org.maplibre.android.maps.v_2;
import org.maplibre.android.maps.y_2;
import org.maplibre.android.storage.FileSource;
import org.maplibre.android.style.layers.CircleLayer;
import org.maplibre.android.style.layers.FillLayer;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.layers.SymbolLayer;
import org.maplibre.android.style.sources.VectorSource;

import fr.welmevan.kaymapcli.AnnotationAdder;
import fr.welmevan.kaymapcli.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import y2.a_2;
import y2.d_2;

import app.pair.b_2;

public final class HomeFragment extends Fragment {

    /**
     * Filled by onCreateView and set back to null by onDestroyView, so it only holds views
     * between those two calls.
     */
    public MapFragmentBinding binding;

    /**
     * Holds the view model that getHomeViewModel returns by casting getValue(), so each read goes
     * through this holder.
     */
    public final Lazy mapStateHolder = LazyKt.lazy(() -> new ViewModelProvider(this).get(HomeViewModel.class));

    /**
     * Null until onMapReady stores it; onPause checks it before saving the camera, but the other
     * methods read it without a check.
     */
    public v_2 mapLibreMap;

    /**
     * Set by onCreateView; the lifecycle methods all dereference it without a null check, so
     * they depend on onCreateView having run first.
     */
    public MapView mapView;

    /**
     * Opened in onCreateView, read in onMapReady for mode and camera, written in onPause, so the
     * saved values carry over between runs.
     */
    public SharedPreferences sharedPreferences;

    /**
     * Copies of binding.trackingButton and binding.compassButton, kept so listeners can be
     * attached without going back to the binding.
     */
    public FloatingActionButton trackingFab;
    public FloatingActionButton compassFab;

    public final double distanceThreshold = 50.0;
    public final int delayMs = 1200;

    /**
     * Every view-model read and write in this file goes through this cast, including the
     * cameraPosition saved by onPause and read by onStyleLoaded.
     */
    public final HomeViewModel getHomeViewModel() {
        return (HomeViewModel) this.mapStateHolder.getValue();
    }

    public final v_2 getMapLibreMap() {
        return this.mapLibreMap;
    }

    /**
     * Runs once the map object is available. It restores saved state before requesting the style,
     * so onStyleLoaded sees the restored tracking mode.
     */
    public final void onMapReady(v_2 mapLibreMap) {
        // Set when a permission grant hands the same map over again.
        boolean sameMap = this.mapLibreMap == mapLibreMap;
        this.mapLibreMap = mapLibreMap;

        // Récupérer le mode de suivi
        this.getHomeViewModel().trackingMode = this.sharedPreferences.getInt("tracking_mode", 8);

        // Récupérer la position de la caméra et restaurer depuis SharedPreferences
        double latitude = this.sharedPreferences.getFloat("camera_latitude", 0.0f);
        // Floats come back because onPause stored them with putFloat, so they are narrowed
        // copies of the camera's double coordinates.
        double longitude = this.sharedPreferences.getFloat("camera_longitude", 0.0f);
        double zoom = this.sharedPreferences.getFloat("camera_zoom", 0.0f);

        // Both coordinates must be nonzero, so the first run, with 0 defaults, leaves the camera
        // alone. A saved point such as (47.66, -2.76) at zoom 12 is applied. A point lying exactly
        // on latitude 0 or longitude 0 is not restored.
        if (latitude != 0.0 && longitude != 0.0) {
            LatLng target = new LatLng(latitude, longitude);
            CameraPosition cameraPosition = new CameraPosition(target, zoom, -1.0, -1.0, null);
            this.getMapLibreMap().d(e2.b_2.T(cameraPosition));
        }

        View compassFab_underlying = this.compassFab;
        if (compassFab_underlying != null) {
            compassFab_underlying.setOnClickListener(new HomeClickListener(this, 0));
        }
        v_2 mapLibreMap_underlying = this.getMapLibreMap();
        p_2 mapLibreMapOptions = new p_2();
        // The style URL depends on altStyleActive, so a change to that flag takes effect the next
        // time onMapReady runs.
        mapLibreMapOptions.d = this.getHomeViewModel().altStyleActive ? this.getHomeViewModel().altStyleUrl : this.getHomeViewModel().defaultStyleUrl;
        // The style is requested together with a HomeStyleCallback, which is handed this fragment.
        mapLibreMap_underlying.i(mapLibreMapOptions, new HomeStyleCallback(this));

        v_2 mapLibreMap_underlying_temp = this.getMapLibreMap();
        MapFeatureClickListener mapFeatureClickListener = new MapFeatureClickListener(this);
        if (!sameMap) {
            ((MapView) mapLibreMap_underlying_temp.f.a).p.f.add(mapFeatureClickListener);
        }
    }

    /**
     * Runs against a loaded style. It places the camera first, then sets up the location
     * component, and only with fine location granted adds listeners, buttons and layers.
     */
    public final void onStyleLoaded(J_2 style) throws URISyntaxException {
        // cameraPosition is null until onPause saved it once, so on a fresh view-model state both
        // camera blocks are skipped.
        if (this.getHomeViewModel().cameraPosition != null) {
            v_2 mapLibreMap_underlying = this.getMapLibreMap();
            CameraPosition position = this.getHomeViewModel().cameraPosition;
            mapLibreMap_underlying.d(e2.b_2.T(position));
        }
        // Restaurer la position sauvegardée
        if (this.getHomeViewModel().cameraPosition != null) {
            // Mode 8 is the value this file treats as not following the user: the saved camera is
            // reapplied as is. Any other mode moves to the last known location and keeps the saved
            // zoom.
            if (this.getHomeViewModel().trackingMode == 8) {
                v_2 mapLibreMap_underlying = this.getMapLibreMap();
                CameraPosition cameraPosition = this.getHomeViewModel().cameraPosition;
                mapLibreMap_underlying.d(e2.b_2.T(cameraPosition));
            } else {
                // Mode suivi : recentrer sur la position actuelle
                org.maplibre.android.location.v_2 locationComponent = this.getMapLibreMap().j;
                // b() is called before every read of the location component's state in this file;
                // l holds the last location and may be null.
                locationComponent.b();
                Location location = locationComponent.l;
                if (location != null) {
                    v_2 mapLibreMap_underlying = this.getMapLibreMap();
                    LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                    CameraPosition cameraPosition = this.getHomeViewModel().cameraPosition;
                    double currentZoom = cameraPosition.zoom;
                    // The update keeps the zoom taken from the view model's saved camera and uses
                    // the current location as its target.
                    h2.c_2 cameraUpdate = new h2.c_2(currentLocation, -1.0, -1.0, currentZoom, null);
                    mapLibreMap_underlying.e();
                    mapLibreMap_underlying.d.b(mapLibreMap_underlying, cameraUpdate, 300, null);
                }
            }
        }

        // Activer le composant de localisation
        org.maplibre.android.location.v_2 locationComponent = this.getMapLibreMap().j;
        // The two checks below come before the attributes are read, so a null or not fully loaded
        // style (flag f false) fails fast with a message.
        Context context2 = this.requireContext();
        if (style == null) {
            throw new NullPointerException("Style in LocationComponentActivationOptions is null. Make sure the Style object isn't null. Wait for the map to fully load before passing the Style object to LocationComponentActivationOptions.");
        } else if (!style.f) {
            throw new IllegalArgumentException("Style in LocationComponentActivationOptions isn't fully loaded. Wait for the map to fully load before passing the Style object to LocationComponentActivationOptions.");
        } else {
            // Reads the location-indicator attributes from a style resource. Each read falls back
            // to one of the default values declared next, so a missing attribute never throws.
            TypedArray typedArray = context2.obtainStyledAttributes(R.style.LocationComponent, e2.d_2.b);
            Boolean defaultValue_boolean = Boolean.TRUE;
            Integer defaultValue_int = -1;
            Long defaultValue_long = 30000L;
            Float defaultValue_float = 0.0f;
            Float defaultValue_float_0 = 0.15f;
            Float defaultValue_float_1 = 1.1f;
            Float defaultValue_float_2 = 35.0f;
            Float defaultValue_float_3 = 1.0f;
            Float defaultValue_float_4 = 2300.0f;
            Float defaultValue_float_5 = 0.6f;

            // Resource ids fall back to -1. Colors stay null when the attribute is absent, so the
            // builder can tell "not set" apart from an explicit color.
            int resId12 = typedArray.getResourceId(12, defaultValue_int);
            Integer color15;
            if (typedArray.hasValue(15)) {
                color15 = typedArray.getColor(15, defaultValue_int);
            } else {
                color15 = null;
            }

            int resId3 = typedArray.getResourceId(3, defaultValue_int);
            Integer color6 = null;
            if (typedArray.hasValue(6)) {
                color6 = typedArray.getColor(6, defaultValue_int);
            }

            int resId13 = typedArray.getResourceId(13, defaultValue_int);
            Integer color14 = null;
            if (typedArray.hasValue(14)) {
                color14 = typedArray.getColor(14, defaultValue_int);
            }

            int resId4 = typedArray.getResourceId(4, defaultValue_int);
            Integer color5 = null;
            if (typedArray.hasValue(5)) {
                color5 = typedArray.getColor(5, defaultValue_int);
            }

            int resId7 = typedArray.getResourceId(7, defaultValue_int);
            Integer color8 = null;
            if (typedArray.hasValue(8)) {
                color8 = typedArray.getColor(8, defaultValue_int);
            }

            // Attribute 11 defaults to true and attribute 32 to 30000. These become
            // followPuckEnabled and followPuckInterval, which later drive the H state and its
            // handler delay.
            Boolean isEnabled = typedArray.hasValue(11) ? Boolean.valueOf(typedArray.getBoolean(11, defaultValue_boolean)) : defaultValue_boolean;

            long intervalValue = typedArray.hasValue(32) ? (long)typedArray.getInteger(32, 30000) : defaultValue_long;

            int resId16 = typedArray.getResourceId(16, defaultValue_int);
            float shadowSize = typedArray.getDimension(10, defaultValue_float);

            int color = typedArray.getColor(2, defaultValue_int);

            float accuracyAlpha = typedArray.getFloat(0, defaultValue_float_0);
            boolean flag34 = typedArray.getBoolean(34, false);
            float dimension35 = typedArray.getDimension(35, context2.getResources().getDimension(R.dimen.location_tracking_initial_move_threshold));
            float dimension36 = typedArray.getDimension(36, context2.getResources().getDimension(R.dimen.location_tracking_multi_finger_move_threshold));

            // The order here is 18, 20, 19, 17, and the four slots are later passed in index order
            // to a.h. Reordering the array changes which inset each value sets.
            int[] insets = new int[]{typedArray.getInt(18, 0), typedArray.getInt(20, 0), typedArray.getInt(19, 0), typedArray.getInt(17, 0)};

            String layerAbove = typedArray.getString(21);
            String layerBelow = typedArray.getString(22);
            float factor24 = typedArray.getFloat(24, defaultValue_float_5);
            float factor23 = typedArray.getFloat(23, defaultValue_float_3);
            float factor33 = typedArray.getFloat(33, defaultValue_float_1);
            boolean flag9 = typedArray.getBoolean(9, defaultValue_boolean);
            boolean flag1 = typedArray.getBoolean(1, defaultValue_boolean);

            boolean flag28 = typedArray.getBoolean(28, false);
            Boolean boxedFlag28 = flag28;
            Boolean flag29 = typedArray.getBoolean(29, defaultValue_boolean);
            // Unlike the other optional colors, this one starts at 0 instead of null, so an absent
            // attribute 26 passes 0 to the builder.
            Integer color26 = 0;

            if (typedArray.hasValue(26)) {
                color26 = typedArray.getColor(26, defaultValue_int);
            }

            float factor27 = typedArray.getFloat(27, defaultValue_float_4);
            float factor31 = typedArray.getFloat(31, defaultValue_float_2);
            float factor25 = typedArray.getFloat(25, defaultValue_float_3);

            // Every attribute is read above this line; a TypedArray must not be read after
            // recycle().
            typedArray.recycle();

            boolean followPuckEnabled = isEnabled;
            long followPuckInterval = intervalValue;

            // Every field of x_2 is filled here. The fields paired with each resource id (d, f, h,
            // j, l, n) and C are set to null.
            x_2 builder = new x_2();
            builder.a = accuracyAlpha;
            builder.b = color;

            builder.c = resId4;
            builder.d = null;

            builder.e = resId13;
            builder.f = null;

            builder.g = resId16;
            builder.h = null;

            builder.i = resId12;
            builder.j = null;

            builder.k = resId3;
            builder.l = null;

            builder.m = resId7;
            builder.n = null;

            builder.o = color8;
            builder.p = color15;
            builder.q = color6;
            builder.r = color14;
            builder.s = color5;
            builder.t = shadowSize;
            builder.u = followPuckEnabled;
            builder.v = followPuckInterval;
            builder.w = insets;
            builder.x = factor23;
            builder.y = factor24;
            builder.z = flag34;
            builder.A = dimension35;
            builder.B = dimension36;
            builder.C = null;
            builder.D = layerAbove;
            builder.E = layerBelow;
            builder.F = factor33;
            builder.G = flag9;
            builder.H = flag1;
            builder.I = boxedFlag28;
            builder.J = flag29;
            builder.K = color26;
            builder.L = factor27;
            builder.M = factor31;
            builder.N = factor25;

            // Three rules are checked before anything is applied: accuracyAlpha must lie in 0..1,
            // shadowSize must be at least 0, and only one of layerAbove and layerBelow may be set.
            // The default alpha of 0.15 passes, while 1.2 falls through to the exception at the
            // end.
            if (!(accuracyAlpha < 0.0F || accuracyAlpha > 1.0F)) {
                if (shadowSize < 0.0F) {
                    throw new IllegalArgumentException("Invalid shadow size " + shadowSize + ". Must be >= 0");
                } else if (layerAbove != null && layerBelow != null) {
                    throw new IllegalArgumentException("You cannot set both layerAbove and layerBelow options. Choose one or the other.");
                } else {

                    // Flag n makes this setup block run once per component. It is set before the
                    // work begins, so a later onStyleLoaded call skips straight to the update that
                    // starts with the b() call.
                    if (!locationComponent.n) {
                        locationComponent.n = true;
                        if (!style.f) {
                            throw new IllegalStateException("Style is invalid, provide the most recently loaded one.");
                        }

                        // The component keeps the builder and registers its C listener on p.f and
                        // its D listener on p.g, the same lists the feature-click and long-click
                        // listeners use.
                        locationComponent.c = builder;

                        n_2 cameraChangeListener = locationComponent.C;
                        ((MapView) locationComponent.a.f.a).p.f.add(cameraChangeListener);

                        o_2 gestureListener = locationComponent.D;
                        ((MapView) locationComponent.a.f.a).p.g.add(gestureListener);

                        e locationUpdateListener = new e(12);
                        e locationCancelListener = new e(11);

                        m_2 bitmapProvider = new m_2(context2, 1);

                        t_2 layerListener = locationComponent.I;
                        // z_2 receives the current style, so it is tied to the style loaded at
                        // first activation.
                        locationComponent.i = new z_2(locationComponent.a, style, locationUpdateListener, locationCancelListener, bitmapProvider, builder, layerListener);
                        s_2 trackingStateListener = locationComponent.H;
                        q_2 trackingCallback = locationComponent.F;
                        k_2 trackingController = new k_2(context2, locationComponent.a, locationComponent.b, trackingStateListener, builder, trackingCallback);
                        locationComponent.j = trackingController;

                        // The two static e instances are created on first use and shared
                        // afterwards, so every activation reuses the same e.c and e.b.
                        if (e.c == null) {
                            e.c = new e(14);
                        }

                        e e14 = e.c;
                        if (e.b == null) {
                            e.b = new e(13);
                        }
                        e e13 = e.b;
                        G_2 camera = locationComponent.a.c;
                        org.maplibre.android.location.c_2 cRenderer = new org.maplibre.android.location.c_2(camera, e14, e13);
                        locationComponent.k = cRenderer;
                        // Field g of the new renderer takes factor33 (attribute 33, default 1.1),
                        // and the update below sets it again.
                        cRenderer.g = factor33;
                        WindowManager wm = (WindowManager)context2.getSystemService("window");
                        SensorManager sm = (SensorManager)context2.getSystemService("sensor");
                        // The w_2 helper is only built when both system services exist; otherwise
                        // field h is left as it was.
                        if (wm != null && sm != null) {
                            locationComponent.h = new org.maplibre.android.location.w_2(wm, sm);
                        }

                        org.maplibre.android.location.p_2 locationListener = locationComponent.E;
                        locationComponent.s = new H(locationListener, builder);

                        // Padding is applied once here and again in the update below, both times
                        // in the array order built from attributes 18, 20, 19 and 17.
                        int[] padding = builder.w;
                        if (padding != null) {
                            locationComponent.a.h(padding[0], padding[1], padding[2], padding[3]);
                        }

                        // The component ends this setup in mode 8, the same value that
                        // onStyleLoaded treats as not following the user; the saved mode is
                        // applied further down.
                        locationComponent.i(18);
                        locationComponent.g(8);
                        locationComponent.d();
                    }

                    // This update runs on every call, including the first. It stores the builder
                    // and, only when a.c() is non-null, pushes it to i and j and refreshes the
                    // follow state.
                    locationComponent.b();
                    locationComponent.c = builder;
                    if (locationComponent.a.c() != null) {
                        locationComponent.i.a(builder);
                        locationComponent.j.d(builder);
                        H indicatorState = locationComponent.s;
                        // When following is turned on, H.a is called with its stored d. When
                        // following goes from on to off, pending handler messages are cleared and
                        // b.a(false) is called. The new flag is stored last, so the "was on" test
                        // sees the old value.
                        if (followPuckEnabled) {
                            indicatorState.a(indicatorState.d);
                        } else if (indicatorState.a) {
                            indicatorState.c.removeCallbacksAndMessages(null);
                            indicatorState.b.a(false);
                        }
                        indicatorState.a = followPuckEnabled;

                        indicatorState = locationComponent.s;
                        // The new interval is only applied to a message that is already pending.
                        // For example, with 30000 and message 1 queued, the queue is cleared and
                        // message 1 is sent again 30000 ms later. With nothing queued, the value
                        // only takes effect on the next scheduling.
                        indicatorState.e = followPuckInterval;
                        Handler myHandler = indicatorState.c;
                        if (myHandler.hasMessages(1)) {
                            myHandler.removeCallbacksAndMessages(null);
                            myHandler.sendEmptyMessageDelayed(1, indicatorState.e);
                        }

                        org.maplibre.android.location.c_2 cRenderer = locationComponent.k;
                        cRenderer.g = factor33;
                        cRenderer.j = flag9;
                        cRenderer.k = flag1;
                        // Attribute 28 (default false) picks between calling j() and putting the
                        // renderer in state 9 with i.i.b(false).
                        if (flag28) {
                            locationComponent.j();
                        } else {
                            cRenderer.a(9);
                            locationComponent.i.i.b(false);
                        }

                        int[] padding = builder.w;
                        if (padding != null) {
                            locationComponent.a.h(padding[0], padding[1], padding[2], padding[3]);
                        }
                    }

                    // The new engine is built from the application context rather than the
                    // fragment's context.
                    context2 = context2.getApplicationContext();
                    A0.d_2 locationEngine = new A0.d_2(context2);
                    locationEngine = new A0.d_2(locationEngine);

                    locationComponent.b();
                    A0.d_2 oldLocationEngine = locationComponent.d;
                    org.maplibre.android.location.u_2 oldLocationListener = locationComponent.f;
                    // Any engine already attached first has the old listener passed to its J
                    // method and is cleared from field d, before the new engine is stored.
                    if (oldLocationEngine != null) {
                        oldLocationEngine.J(oldLocationListener);
                        locationComponent.d = null;
                    }

                    locationComponent.y = locationComponent.e.a;
                    locationComponent.d = locationEngine;
                    // Updates are only requested right away when flags q and o are both set, and
                    // they are delivered on the main looper. Otherwise the engine is just stored.
                    if (locationComponent.q && locationComponent.o) {
                        locationComponent.h();
                        locationEngine.L(locationComponent.e, oldLocationListener, Looper.getMainLooper());
                    }

                    // Mode 8 is the component's mode after first setup, so only other saved modes
                    // need to be applied at this point.
                    if (this.getHomeViewModel().trackingMode != 8) {
                        locationComponent.g(this.getHomeViewModel().trackingMode);
                    }

                    String[] permissionsToExplain;
                    // A result of 0 matches PackageManager.PERMISSION_GRANTED. Without fine
                    // location, the listeners, buttons and overlay layers below are never set up
                    // and a request with code 1234 goes to onRequestPermissionsResult instead.
                    if (ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                        locationComponent.b();
                        locationComponent.o = true;
                        locationComponent.d();
                        locationComponent.j.l = true;
                        // Flag o is set before d() runs, and j.l is set to true before mode 4 is
                        // applied.
                        locationComponent.i(4);
                        locationComponent.b();
                        Location location = locationComponent.l;
                        // A known location in any tracking mode other than 8 moves the camera to
                        // it at a fixed zoom of 14, no matter what zoom was saved.
                        if (location != null && this.getHomeViewModel().trackingMode != 8) {
                            v_2 v2 = this.getMapLibreMap();
                            LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                            double zoom = 14.0;
                            h2.c_2 cameraUpdate = new h2.c_2(currentLocation, -1.0, -1.0, zoom, null);
                            v2.e();
                            v2.d.b(v2, cameraUpdate, 300, null);
                        }

                        LocationComponentHolder locationComponentListener = new LocationComponentHolder(this, locationComponent);
                        locationComponent.v.add(locationComponentListener);

                        N_2 settings = this.getMapLibreMap().b;
                        settings.f(false);
                        settings.d(false);

                        N_2 map_mapLibreMap = this.getMapLibreMap().b;
                        s2.a_2 compassView = map_mapLibreMap.d;
                        if (compassView != null) {
                            int[] margins = map_mapLibreMap.e;
                            // Only runs when the settings hold a compass view, and it passes the
                            // settings' own margin array e to N_2.g.
                            N_2.g(compassView, 0, 430, 50, 0, margins);
                        }

                        this.getMapLibreMap().b.getClass();

                        // Définir l'action à exécuter lorsque le bouton est cliqué
                        HomeClickListener clickListener = new HomeClickListener(this, 1);
                        // The location button gets a HomeClickListener with tag 1; the compass
                        // button got tag 0 in onMapReady.
                        FloatingActionButton floatingActionButton = binding.locationButton;

                        floatingActionButton.setOnClickListener(clickListener);
                        org.maplibre.android.location.v_2 component = this.getMapLibreMap().j;
                        component.b();
                        // With no last known location, both the location and tracking buttons are
                        // disabled.
                        if (component.l == null) {
                            binding.locationButton.setEnabled(false);
                            binding.trackingButton.setEnabled(false);
                        }

                        // Définir l'action à exécuter sur un longClick sur la map
                        v_2 mapLibreMap = this.getMapLibreMap();
                        // Long clicks go into the MapView's p.g list, which already holds the
                        // location component's D listener.
                        MapLongClickListener clickListener_longClick = new MapLongClickListener(this);
                        ((MapView) mapLibreMap.f.a).p.g.add(clickListener_longClick);

                        // Définir l'action à exécuter lorsque le bouton est cliqué
                        FloatingActionButton button_underlying = this.trackingFab;
                        if (button_underlying != null) {
                            // The listener captures the location read above, which can be null
                            // when the component had no fix at that moment.
                            button_underlying.setOnClickListener(new app.annotation.HomeClickListener(location, this, locationComponent, 1));
                        }

                        TrackingModeListener trackingModeListener = new TrackingModeListener(this, locationComponent);
                        List trackingListener = locationComponent.w;
                        // Tracking-mode changes reach TrackingModeListener through the
                        // component's w list.
                        trackingListener.add(trackingModeListener);

                        // Appliquer le mode de suivi
                        locationComponent.g(this.getHomeViewModel().trackingMode);

                        Layer layer;
                        // VECTOR TILE surface hydrographiques
                        String urlSurface = "https://tiles.example/surface_hydrographique";
                        // Each source is passed to style.e before any layer that names it by id,
                        // here "surface_hydro".
                        VectorSource vectorSourceSurface = new VectorSource("surface_hydro", urlSurface);
                        style.e(vectorSourceSurface);
                        layer = new FillLayer("surface_hydrographiques_kaymap_layer", "surface_hydro");
                        Layer.a();
                        // The source-layer name must match the layer name inside the vector tiles;
                        // Layer.a() is called before each native setter on a layer.
                        layer.nativeSetSourceLayer("surface_hydrographique");
                        b_2 colorAttribute_underlying = new b_2("fill-color", X1.k_2.o(Color.parseColor("#4C9DC5")));
                        b_2 surfaceAntialias = new b_2("fill-antialias", false);
                        layer.d(colorAttribute_underlying, surfaceAntialias);
                        Layer.a();
                        // The surface fill is limited to zoom 11 through 22.
                        layer.nativeSetMinZoom(11.0f);
                        Layer.a();
                        layer.nativeSetMaxZoom(22.0f);
                        style.b(layer);

                        // VECTOR TILE troncon hydrographique
                        String url = "https://tiles.example/troncon_hydrographique";
                        VectorSource vectorSource = new VectorSource("troncon_hydro", url);
                        style.e(vectorSource);
                        // The troncon fill and its outline below both read source "troncon_hydro"
                        // and tile layer "troncon_hydrographique", both from zoom 9 to 22.
                        layer = new FillLayer("troncon_hydrographiques_kaymap_layer", "troncon_hydro");
                        Layer.a();
                        layer.nativeSetSourceLayer("troncon_hydrographique");
                        b_2 colorAttribute = new b_2("fill-color", X1.k_2.o(Color.parseColor("#3366B7")));
                        b_2 opacityAttribute = new b_2("fill-opacity", 1f);
                        b_2 antialiasAttribute = new b_2("fill-antialias", true);
                        layer.d(colorAttribute, opacityAttribute, antialiasAttribute);
                        Layer.a();
                        layer.nativeSetMinZoom(9.0f);
                        Layer.a();
                        layer.nativeSetMaxZoom(22.0f);
                        style.b(layer);

                        // CETTE COUCHE N'EST UTILE QUE POUR LE BORDER
                        LineLayer lineLayer = new LineLayer("troncon_hydrographiques_kaymap_outline", "troncon_hydro");
                        Layer.a();
                        lineLayer.nativeSetSourceLayer("troncon_hydrographique");

                        // Couleur des lignes (contour)
                        b_2 lineColor = new b_2("line-color", X1.k_2.o(Color.parseColor("#3366B7")));

                        // Largeur des lignes (contour) avec interpolation linéaire selon le zoom
                        d_2 zoomExpressionTronconCoutour = d_2.i(); // Appel de la méthode pour avoir le niveau de zoom
                        // Linear interpolation over zoom between the stops (9, 0.8), (12, 1.2) and
                        // (14, 1.8). For example, zoom 10.5 gives 0.8 + 0.4 × 1.5/3 = 1.0 and zoom
                        // 13 gives 1.5, and widths are held at the end values outside 9..14.
                        d_2 lineWidthExpression_TronconCoutour = d_2.b(new y2.c_2("linear", new d_2[0]), zoomExpressionTronconCoutour,
                                d_2.g(9f, 0.8f),
                                d_2.g(12f, 1.2f),
                                d_2.g(14f, 1.8f));
                        b_2 lineWidth = new b_2("line-width", lineWidthExpression_TronconCoutour);

                        // Ajout des propriétés à la couche des contours
                        lineLayer.d(lineColor, lineWidth);
                        Layer.a();
                        lineLayer.nativeSetMinZoom(9.0f);
                        Layer.a();
                        lineLayer.nativeSetMaxZoom(22.0f);

                        // Ajouter cette nouvelle couche de contour à la carte
                        style.b(lineLayer);

                        // BARRAGE
                        url = "https://tiles.example/barrages";
                        // The variables are reused for the dam source, so the earlier source and
                        // layer objects are no longer referenced here.
                        vectorSource = new VectorSource("barrages", url);
                        style.e(vectorSource);
                        layer = new LineLayer("barrages_kaymap_layer", "barrages");
                        Layer.a();
                        layer.nativeSetSourceLayer("barrages");
                        b_2 linecolorAttribute = new b_2("line-color", X1.k_2.o(Color.parseColor("#FF0000")));
                        b_2 lineWidthAttribute = new b_2("line-width", 5.0f);
                        z2.a_2 linecapAttribute = new z2.a_2("line-cap", "round");

                        // Attribut "line-join": définit comment les lignes se connectent aux sommets (par exemple, angles arrondis)
                        z2.a_2 linejoinAttribute = new z2.a_2("line-join", "round");
                        // Ajout des propriétés à la couche
                        layer.d(linecolorAttribute, lineWidthAttribute, linecapAttribute, linejoinAttribute);
                        Layer.a();
                        // Dam lines only set a minimum zoom of 15; no maximum zoom is set for this
                        // layer.
                        layer.nativeSetMinZoom(15.0f);
                        style.b(layer);


                        // Ajout des icons SHAPES
                        for (AnnotationType type : AnnotationType.values()) {
                            Drawable drawable = getResources().getDrawable(type.getIconRes(), null);
                            if (drawable != null) {
                                String iconname = type.getGeoJsonType();
                                Bitmap tempBitmap = c_2.m(drawable);
                                if (tempBitmap == null) throw new IllegalArgumentException("Provided drawable couldn't be converted to a Bitmap.");
                                style.a(iconname, tempBitmap);
                            }
                        }

                        // Suppression de l'ancienne source et de la couche si elles existent
                        style.j("kaymap_points_layer");
                        style.j("kaymap_points_circles");
                        style.k("points");

                        // Source des points
                        urlSurface = "https://tiles.example/kaymap_points_v2";
                        vectorSourceSurface = new VectorSource("points", urlSurface);
                        style.e(vectorSourceSurface);

                        // Expression "case" pour définir différentes couleurs pour divers types
                        ArrayList<d_2> circleColorExpressions = new ArrayList<>();
                        for (AnnotationType type : AnnotationType.values()) {
                            circleColorExpressions.add(new d_2("==", new d_2[]{d_2.a("type"), new a_2(type.getGeoJsonType())}));
                            circleColorExpressions.add(new a_2(type.getColor()));
                        }
                        circleColorExpressions.add(new a_2("#FF0000")); // Couleur par défaut

                        // Création du circle layer pour les anneaux avec stroke
                        CircleLayer circleLayer = new CircleLayer("kaymap_points_circles", "points");
                        // The radius interpolates from 2 at zoom 9 to 5 at zoom 13, so zoom 11
                        // gives 3.5. The opacity expressions take 1 with a 13.1 → 0 stop, the
                        // mirror of the icon layer's 0 with a 13.1 → 1 stop.
                        circleLayer.d(
                                new b_2("circle-color", new d_2("case", circleColorExpressions.toArray(new d_2[0]))), // Couleur déterminée par "type"
                                new b_2("circle-stroke-width", 1.0f), // Épaisseur bordure
                                new b_2("circle-stroke-color", X1.k_2.o(Color.parseColor("#FFFFFF"))), // Couleur bordure blanche
                                new b_2("circle-radius", d_2.b(new y2.c_2("linear", new d_2[] {}), d_2.i(), d_2.g(9f, 2f), d_2.g(13f, 5f))),
                                new b_2("circle-opacity", d_2.f(d_2.i(), 1f, d_2.g(13.1f, 0f))),
                                new b_2("circle-stroke-opacity", d_2.f(d_2.i(), 1f, d_2.g(13.1f, 0f)))
                        );
                        Layer.a();
                        circleLayer.nativeSetSourceLayer("kaymap_points_v2");
                        Layer.a();
                        // Circles start at zoom 9 and have no maximum zoom set here.
                        circleLayer.nativeSetMinZoom(9.0f);
                        style.b(circleLayer);

                        // The symbol layer reads the same "points" source as the circles and is
                        // passed to style.b after them.
                        layer = createSymbolLayer("kaymap_points_layer", "points");
                        Layer.a();
                        layer.nativeSetSourceLayer("kaymap_points_v2");
                        style.b(layer);

                        // The AnnotationAdder is created once from this fragment and reused by later
                        // calls, and drawAnnotations() is then called on that shared instance.
                        AnnotationAdder.Companion.getInstance(this).drawAnnotations();
                    } else {
                        // 1234 must be the code onRequestPermissionsResult checks, or the result is
                        // ignored.
                        permissionsToExplain = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
                        requestPermissions(permissionsToExplain, 1234);
                    }
                }
            } else {
                throw new IllegalArgumentException("Accuracy alpha value must be between 0.0 and 1.0.");
            }
        }
    }

    /**
     * Builds the view and decides how the map gets started. It also opens the preferences that
     * onMapReady and onPause use.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        // The MapLibre instance is obtained with this context before the layout containing the
        // MapView is inflated.
        MapLibre.getInstance(context);

        View inflatedView = inflater.inflate(R.layout.map_fragment, container, false);

        // id always holds the last view searched for, so when a lookup returns null the exception
        // at the end names that missing resource.
        int id = R.id.locationButton;
        MapFragmentBinding binding_underlying;
        FloatingActionButton button = (FloatingActionButton)X1.k_2.s(inflatedView, id);
        if (button != null) {
            id = R.id.compassButton;
            FloatingActionButton button2 = (FloatingActionButton)X1.k_2.s(inflatedView, id);
            if (button2 != null) {
                id = R.id.trackingButton;
                FloatingActionButton button3 = (FloatingActionButton)X1.k_2.s(inflatedView, id);
                if (button3 != null) {
                    id = R.id.mapView;
                    MapView mapView = (MapView)X1.k_2.s(inflatedView, id);
                    if (mapView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout)inflatedView;
                        binding_underlying = new MapFragmentBinding();
                        binding_underlying.locationButton = button;
                        binding_underlying.compassButton = button2;
                        binding_underlying.trackingButton = button3;
                        binding_underlying.mapView = mapView;
                        this.binding = binding_underlying;
                        this.trackingFab = binding_underlying.trackingButton;
                        this.compassFab = binding_underlying.compassButton;
                        MapView mapView_underlying = binding_underlying.mapView;
                        this.mapView = mapView_underlying;

                        // Saved state only goes to the MapView when onSaveInstanceState wrote the
                        // "maplibre_savedState" marker, which it does only when a map existed.
                        if (savedInstanceState != null && savedInstanceState.getBoolean("maplibre_savedState")) {
                            mapView_underlying.r = savedInstanceState;
                        }

                        Context context_underlying = requireContext();

                        // Either coarse or fine location being granted (result 0) is enough to
                        // call mapView.a(this) right away.
                        if (ContextCompat.checkSelfPermission(context_underlying, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED
                                || ContextCompat.checkSelfPermission(context_underlying, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                            mapView_underlying = this.mapView;
                            mapView_underlying.a(this);
                        } else {
                            l.n_2 locationPlugin = new l.n_2(this);
                            l.n_2 permissionsManager = new l.n_2();
                            permissionsManager.a = locationPlugin;
                            FragmentActivity activity = requireActivity();
                            try {
                                PackageManager mPackageManager = activity.getPackageManager();
                                String mPackageName = activity.getPackageName();
                                // The app's manifest permissions are read. Fine location is
                                // preferred over coarse, and whether background location is
                                // declared is passed along in both cases.
                                PackageInfo info = mPackageManager.getPackageInfo(mPackageName, PackageManager.GET_PERMISSIONS);
                                String[] mPermissionsList = info.requestedPermissions;
                                // A null permission list skips the request with no log entry,
                                // while a list with neither location permission logs a warning.
                                if (mPermissionsList != null) {
                                    List requestedPermissions = Arrays.asList(mPermissionsList);
                                    String locationPermission2 = "android.permission.ACCESS_FINE_LOCATION";
                                    boolean foreground = requestedPermissions.contains(locationPermission2);
                                    String locationPermission3 = "android.permission.ACCESS_COARSE_LOCATION";
                                    boolean coarse = requestedPermissions.contains(locationPermission3);
                                    String backgroundLocationPermission = "android.permission.ACCESS_BACKGROUND_LOCATION";
                                    boolean background = requestedPermissions.contains(backgroundLocationPermission);
                                    if (foreground) {
                                        permissionsManager.g(activity, true, background);
                                    } else if (coarse) {
                                        permissionsManager.g(activity, false, background);
                                    } else {
                                        Log.w("PermissionsManager", "Location permissions are missing");
                                    }
                                }
                            } catch (Exception exception) {
                                // Any failure while reading package info, such as an unknown
                                // package name, is logged and leaves the map without a request.
                                Log.w("PermissionsManager", exception.getMessage());
                            }

                        }

                        String preferencesName = "MapPreferences";
                        context_underlying = requireContext();
                        int mode = Context.MODE_PRIVATE;

                        // Mode 0 is Context.MODE_PRIVATE. The same file name must be kept, or the
                        // saved camera and tracking mode are lost.
                        SharedPreferences sharedPreferences_underlying = context_underlying.getSharedPreferences(preferencesName, mode);
                        this.sharedPreferences = sharedPreferences_underlying;
                        return constraintLayout;
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(id)));
    }

    /**
     * Reference-counts the shared connectivity receiver: it is registered only when the count goes
     * from 0 to 1. The count and FileSource activation are guarded by the MapView's s flag, so
     * calling this twice in a row adds only one reference.
     */
    @Override
    public final void onStart() {
        super.onStart();
        MapView mapView_underlying = mapView;
        if (!mapView_underlying.s) {
            Context context_underlying = mapView_underlying.getContext();
            org.maplibre.android.net.b_2 connectivityReceiver = org.maplibre.android.net.b_2.a(context_underlying);

            if (connectivityReceiver.c == 0) {
                IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                Context context = connectivityReceiver.b;
                context.registerReceiver(connectivityReceiver, filter);
            }
            connectivityReceiver.c++;

            Context context3 = mapView_underlying.getContext();
            FileSource sFileSource = FileSource.b(context3);
            sFileSource.activate();
            mapView_underlying.s = true;
        }

        // The location component gets p = true and d() only when the MapView already holds a map
        // in field e.
        v_2 map = mapView_underlying.e;
        if (map != null) {
            org.maplibre.android.location.v_2 locationComponent = map.j;
            locationComponent.p = true;
            locationComponent.d();
        }
        MapRenderer renderer = mapView_underlying.i;
        if (renderer != null) {
            renderer.onStart();
        }
    }

    /**
     * Only passes the resume on to the renderer when one exists.
     */
    @Override
    public final void onResume() {
        super.onResume();
        MapView mapView_underlying = mapView;
        MapRenderer renderer = mapView_underlying.i;
        if (renderer != null) {
            renderer.onResume();
        }
    }

    /**
     * Saves the camera twice: to the view model, which onStyleLoaded reads, and to preferences,
     * which onMapReady reads on a later run. Both are skipped while mapLibreMap is null.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (mapLibreMap != null) {
            CameraPosition cameraPosition = getMapLibreMap().d.d();
            this.getHomeViewModel().cameraPosition = cameraPosition; // Sauvegarder l'état de la caméra

            // Récupérer la position actuelle de la caméra
            CameraPosition position = getMapLibreMap().d.d();

            // Sauvegarder la position et le zoom dans SharedPreferences
            SharedPreferences.Editor editor = this.sharedPreferences.edit();
            LatLng latLng = position.target;
            // Coordinates are narrowed to float, so 47.6586772 is stored as about 47.65868. A null
            // target skips latitude and longitude but zoom is still written.
            if (latLng != null) {
                editor.putFloat("camera_latitude", (float)latLng.b());
                editor.putFloat("camera_longitude", (float)latLng.c());
            }
            editor.putFloat("camera_zoom", (float)position.zoom);
            // apply() writes in the background and does not wait, unlike commit().
            editor.apply();
        }
        MapRenderer renderer = mapView.i;
        if (renderer != null) {
            renderer.onPause();
        }
    }

    /**
     * Undoes onStart: dismisses an open attribution dialog, stops the location component and
     * the renderer, and releases one connectivity reference.
     */
    @Override
    public final void onStop() {
        super.onStop();
        MapView mapView_underlying = mapView;
        y_2 attributionClickListener = mapView_underlying.g;
        if (attributionClickListener != null) {
            ((N_2) attributionClickListener.c).getClass();
            org.maplibre.android.maps.c_2 attributionDialogManager = (org.maplibre.android.maps.c_2)attributionClickListener.b;
            Dialog attributionDialog = attributionDialogManager.d;
            if (attributionDialog != null && attributionDialog.isShowing()) {
                attributionDialogManager.d.dismiss();
            }
        }

        if (mapView_underlying.e != null) {
            mapView_underlying.p.a();
            org.maplibre.android.location.v_2 locationComponent = mapView_underlying.e.j;
            locationComponent.e();
            locationComponent.p = false;
        }
        MapRenderer renderer = mapView_underlying.i;
        if (renderer != null) {
            renderer.onStop();
        }
        // The s flag makes sure only a MapView that added a reference in onStart drops one, so the
        // count cannot go below the number of active MapViews. The receiver is unregistered when
        // it returns to 0.
        if (mapView_underlying.s) {
            Context context_underlying = mapView_underlying.getContext();
            org.maplibre.android.net.b_2 connectivityObservable = org.maplibre.android.net.b_2.a(context_underlying);
            if (--connectivityObservable.c == 0) {
                Context context2 = connectivityObservable.b;
                context2.unregisterReceiver(org.maplibre.android.net.b_2.e);
            }

            FileSource sFileSource = FileSource.b(mapView_underlying.getContext());
            sFileSource.deactivate();
            mapView_underlying.s = false;
        }
    }

    /**
     * Writes the map's camera, gesture settings and compass, logo and attribution layout into the
     * bundle under "maplibre_" keys. Nothing, not even the onCreateView marker, is written when
     * the MapView holds no map.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        MapView mapView_underlying = mapView;
        byte[] compassImageBytes = null;

        if (mapView_underlying.e != null) {
            outState.putBoolean("maplibre_savedState", true);

            v_2 topMap = mapView_underlying.e;
            outState.putParcelable("maplibre_cameraPosition", topMap.d.d());
            outState.putBoolean("maplibre_debugActive", topMap.m);

            N_2 options = topMap.b;
            outState.putBoolean("maplibre_horizontalScrollEnabled", options.o);
            outState.putBoolean("maplibre_zoomEnabled", options.m);
            outState.putBoolean("maplibre_scrollEnabled", options.n);
            outState.putBoolean("maplibre_rotateEnabled", options.k);
            outState.putBoolean("maplibre_tiltEnabled", options.l);
            outState.putBoolean("maplibre_doubleTapEnabled", options.p);
            outState.putBoolean("maplibre_scaleAnimationEnabled", options.r);
            outState.putBoolean("maplibre_rotateAnimationEnabled", options.s);
            outState.putBoolean("maplibre_flingAnimationEnabled", options.t);
            outState.putBoolean("maplibre_increaseRotateThreshold", options.u);
            outState.putBoolean("maplibre_disableRotateWhenScaling", options.v);
            outState.putBoolean("maplibre_increaseScaleThreshold", options.w);
            outState.putBoolean("maplibre_quickZoom", options.q);
            outState.putFloat("maplibre_zoomRate", options.x);

            outState.putBoolean("maplibre_compassEnabled", options.d != null ? options.d.isEnabled() : false);
            outState.putInt("maplibre_compassGravity",
                    options.d != null ? ((FrameLayout.LayoutParams) options.d.getLayoutParams()).gravity : -1);

            // The margin arrays use slot order left, top, right, bottom, so the compass reads slot
            // 3 for bottom and slot 2 for right.
            int[] compassMargins = options.e;
            outState.putInt("maplibre_compassMarginLeft", compassMargins[0]);
            outState.putInt("maplibre_compassMarginTop", compassMargins[1]);
            outState.putInt("maplibre_compassMarginBottom", compassMargins[3]);
            outState.putInt("maplibre_compassMarginRight", compassMargins[2]);

            outState.putBoolean("maplibre_compassFade", options.d != null ? options.d.b : false);

            Drawable compassDrawable;
            if (options.d != null) {
                compassDrawable = options.d.getCompassImage();
            } else {
                compassDrawable = null;
            }
            // The compass image is stored as PNG bytes, for which the quality value 100 has no
            // effect. A missing image or a failed conversion stores null under the key.
            if (compassDrawable != null) {
                Bitmap compassBitmap = c_2.m(compassDrawable);
                if (compassBitmap != null) {
                    ByteArrayOutputStream compassImage = new ByteArrayOutputStream();
                    compassBitmap.compress(Bitmap.CompressFormat.PNG, 100, compassImage);
                    compassImageBytes = compassImage.toByteArray();
                }
            }
            outState.putByteArray("maplibre_compassImage", compassImageBytes);

            outState.putInt("maplibre_logoGravity",
                    options.h != null ? ((FrameLayout.LayoutParams) options.h.getLayoutParams()).gravity : -1);

            int[] logoMargins = options.i;
            outState.putInt("maplibre_logoMarginLeft", logoMargins[0]);
            outState.putInt("maplibre_logoMarginTop", logoMargins[1]);
            outState.putInt("maplibre_logoMarginRight", logoMargins[2]);
            outState.putInt("maplibre_logoMarginBottom", logoMargins[3]);

            // 0 is View.VISIBLE, so the logo and attribution are saved as enabled only when they
            // exist and are visible.
            outState.putBoolean("maplibre_logoEnabled", options.h != null && options.h.getVisibility() == View.VISIBLE);

            outState.putInt("maplibre_attrGravity",
                    options.f != null ? ((FrameLayout.LayoutParams) options.f.getLayoutParams()).gravity : -1);

            int[] attributionMargins = options.g;
            outState.putInt("maplibre_attrMarginLeft", attributionMargins[0]);
            outState.putInt("maplibre_attrMarginTop", attributionMargins[1]);
            outState.putInt("maplibre_attrMarginRight", attributionMargins[2]);
            outState.putInt("maplibre_atrrMarginBottom", attributionMargins[3]);

            outState.putBoolean("maplibre_atrrEnabled", options.f != null && options.f.getVisibility() == View.VISIBLE);
            outState.putBoolean("maplibre_deselectMarkerOnTap", options.y);
            outState.putParcelable("maplibre_userFocalPoint", options.z);
        }
    }

    /**
     * Handles only request code 1234 and only looks at the first result. Any other code is
     * ignored.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int REQUEST_CODE = 1234;
        if (requestCode == REQUEST_CODE) {
            // An empty result array, which a cancelled request can produce, counts as a refusal
            // and shows the toast instead of starting the map.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                MapView mapView_underlying = this.mapView;
                mapView_underlying.a(this);
            } else {
                Toast.makeText(requireContext(), "Permissions de localisation refus\u00e9es.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();

        MapView mapView_underlying = mapView;
        // Passes the low-memory signal on to the MapView through its f method.
        mapView_underlying.f();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        MapView mapView_underlying  = mapView;
        // The MapView's e method is called before the binding is cleared, and after this the
        // binding views are no longer reachable through this field.
        mapView_underlying.e();
        this.binding = null;
    }

    /**
     * Builds the point symbol layer without using any fragment state. Icon and size are picked per
     * feature by matching its "type" property against each AnnotationType.
     */
    public static SymbolLayer createSymbolLayer(String layerId, String sourceId) {
        List expressions = new ArrayList();

        // For each type, the case arguments pair (type == name) with that same name as the image
        // id, matching the images onStyleLoaded registers under getGeoJsonType().
        for (AnnotationType type : AnnotationType.values()) {

            // Création de l'expression pour l'icône
            d_2 typeExpr = d_2.a("type");
            d_2[] iconInputs = {typeExpr, new a_2(type.getGeoJsonType())};
            d_2 iconExpression = new d_2("==", iconInputs);
            expressions.add(iconExpression);
            expressions.add(new a_2(type.getGeoJsonType()));
        }
        // Features whose type matches no AnnotationType fall back to this image id; it must also
        // be registered in the style for them to show.
        expressions.add(new a_2("vigilance_accrue"));

        // Création de l'expression pour la taille
        List sizeExpr = new ArrayList();
        for (AnnotationType type : AnnotationType.values()) {
            d_2 typeExpr = d_2.a("type");
            d_2[] sizeInputs = {typeExpr, new a_2(type.getGeoJsonType())};
            d_2 iconTypeExpression = new d_2("==", sizeInputs);
            sizeExpr.add(iconTypeExpression);
            sizeExpr.add(new a_2(type.getSize()));
        }
        // Unmatched types get size 0.05. The list has 2 entries per type plus this fallback, the
        // layout a "case" expression expects.
        sizeExpr.add(new a_2(Float.valueOf(0.05f)));

        SymbolLayer mLayer = new SymbolLayer(layerId, sourceId);
        // Utilise la taille dynamique
        d_2[] expressionItems = (d_2[]) expressions.toArray(new d_2[0]);
        // icon-allow-overlap and icon-ignore-placement are set to true, so icons are drawn even
        // when they overlap other symbols. The bottom anchor puts the icon's base on the point,
        // and opacity takes 0 with a 13.1 → 1 stop.
        mLayer.d(
                new z2.a_2("icon-image", new d_2("case", expressionItems)),
                new z2.a_2("icon-size", new d_2("case", (d_2[]) sizeExpr.toArray(new d_2[0]))), // Taille dynamique
                new b_2("icon-opacity", d_2.f(d_2.i(), 0f, d_2.g(13.1f, 1f))),
                new z2.a_2("icon-allow-overlap", true),
                new z2.a_2("icon-ignore-placement", true),
                new z2.a_2("icon-anchor", "bottom")
        );
        Layer.a();
        mLayer.nativeSetSourceLayer("kaymap_points_v2");
        return mLayer;
    }
}
