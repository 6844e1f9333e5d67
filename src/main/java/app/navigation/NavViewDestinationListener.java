/*
 * Runs on each destination change reported by a NavController and sets every menu item's checked
 * state from ViewUtils.H applied to the item id and the new destination. The view is held weakly,
 * so the listener detaches itself once the view is gone.
 */
package app.navigation;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import androidx.navigation.FloatingWindow;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import java.lang.ref.WeakReference;

import X1.ViewUtils;

/**
 * Listener that updates the checked state of {@link NavigationView} items when navigating to new
 * destinations.
 */
public final class NavViewDestinationListener implements NavController.OnDestinationChangedListener {
  public final WeakReference viewRef;
  public final NavController navController;

  public NavViewDestinationListener(WeakReference viewRef, NavController navController) {
    this.viewRef = viewRef;
    this.navController = navController;
  }

  @Override
  public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
    Intrinsics.checkNotNullParameter(controller, "controller");
    Intrinsics.checkNotNullParameter(destination, "destination");
    NavigationView view = (NavigationView) this.viewRef.get();
    // Once the view has been collected, the listener removes itself from the controller so
    // later changes do not reach it.
    if (view == null) {
      this.navController.removeOnDestinationChangedListener(this);
      return;
    }
    // Floating-window destinations leave every item's checked state as it was.
    if (destination instanceof FloatingWindow) return;
    Menu menu = view.getMenu();
    Intrinsics.checkNotNullExpressionValue(menu, "view.menu");
    int size = menu.size();
    for (int index = 0; index < size; index++) {
      MenuItem item = menu.getItem(index);
      // Items before the null one have already been updated when the exception is thrown.
      if (item == null) {
        IllegalStateException exception =
            new IllegalStateException("getItem(index)".concat(" must not be null"));
        throw exception;
      }
      item.setChecked(ViewUtils.H(item.getItemId(), destination));
    }
  }
}
