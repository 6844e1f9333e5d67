/*
 * Opens one of two external sites in a VIEW intent handed to the fragment's startActivity. mode is
 * fixed at construction and read on each click.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import fr.welmevan.kaymapcli.ui.gallery.GalleryFragment;

/**
 * Handles clicks on gallery-specific external links.
 *
 * <p>{@code mode} 0 opens the OpenStreetMap site; any other value opens the IGN site.
 */
public final class GalleryLinkClickListener implements View.OnClickListener {
  public final int mode;
  public final GalleryFragment fragment;

  public GalleryLinkClickListener(GalleryFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0: {
        GalleryFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.startActivity(
            new Intent("android.intent.action.VIEW", Uri.parse("https://www.openstreetmap.org")));
        break;
      }

      // Every mode other than 0, including negative values, lands here.
      default: {
        GalleryFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.ign.fr")));
        break;
      }
    }
  }
}
