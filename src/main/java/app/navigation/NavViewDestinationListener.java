/*
 * Runs on each destination change reported by a C_2 controller and sets every menu item's checked
 * state from ViewUtils.H applied to the item id and the new destination. The view is held weakly,
 * so the listener detaches itself once the view is gone.
 */
package app.navigation;

import D1.f_2;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import j0.C_2;
import j0.d_2;
import j0.k_2;
import j0.y_2;

import java.lang.ref.WeakReference;

import X1.ViewUtils;

/**
 * Listener that updates the checked state of {@link NavigationView} items when navigating to new
 * destinations.
 */
public final class NavViewDestinationListener implements k_2 {
  public final WeakReference viewRef;
  public final C_2 navController;

  public NavViewDestinationListener(WeakReference viewRef, C_2 navController) {
    this.viewRef = viewRef;
    this.navController = navController;
  }

  @Override
  public final void a(C_2 controller, y_2 destination, Bundle arguments) {
    f_2.e("controller", controller);
    f_2.e("destination", destination);
    NavigationView view = (NavigationView) this.viewRef.get();
    // Once the view has been collected, the listener removes itself from the controller's p_3 so
    // later changes do not reach it.
    if (view == null) {
      this.navController.p_3.remove(this);
      return;
    }
    // Destinations of type d_2 leave every item's checked state as it was.
    if (destination instanceof d_2) return;
    Menu menu = view.getMenu();
    f_2.d("view.menu", menu);
    int size = menu.size();
    for (int index = 0; index < size; index++) {
      MenuItem item = menu.getItem(index);
      // Items before the null one have already been updated when the exception is thrown.
      if (item == null) {
        IllegalStateException exception =
            new IllegalStateException("getItem(index)".concat(" must not be null"));
        f_2.g(exception, f_2.class.getName());
        throw exception;
      }
      item.setChecked(ViewUtils.H(item.getItemId(), destination));
    }
  }
}
