/*
 * View binding for the results-of-day screen layout. Both entry points finish in bind, which looks
 * up twelve required child views by id in a fixed order. On the first view it cannot find, bind
 * throws and names that id in the message. Otherwise it stores all twelve views, plus the root
 * cast to ConstraintLayout, in final fields. Callers then use the fields directly instead of
 * looking views up by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;
import com.velbetra.ui_kit.view.DrinkStatView;
import com.velbetra.ui_kit.view.legacy.ShadowLayout;
import com.velbetra.ui_kit.view.water_progress_bar.WaterProgressBarView;

public final class ScreenResultsOfDayBinding implements ViewBinding {
   /**
    * The inflated layout root, returned by getRoot; the other fields are its required children.
    */
   public final ConstraintLayout rootView;
   public final TextView buttonFillNorm;
   public final TextView buttonOk;
   public final LinearLayout contentForStats;
   public final DrinkStatView drinkStat;
   public final ImageView imageMascot;
   public final TextView linkToStat;
   public final FrameLayout loadingOverlay;
   public final WaterProgressBarView progressBar;
   public final ShadowLayout shadowProgress;
   public final ImageView stars;
   public final LinearLayout statContainer;
   public final TextView textTitle;

   public static ScreenResultsOfDayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing the parent with attach set to false still lets the parent size the root's layout
      // params without adding the view yet.
      View view = inflater.inflate(R.layout.screen_results_of_day_standard, parent, false);
      if (attachToParent) {
         // The root is added only here, and only once; a null parent with attachToParent true
         // fails here.
         parent.addView(view);
      }

      // A freshly inflated view goes through the same checks as any view handed to bind.
      return bind(view);
   }

   public static ScreenResultsOfDayBinding bind(View rootView) {
      // id is updated before each lookup, so when the chain stops it holds the id of the first
      // view that was missing.
      int id = R.id.button_fill_norm;
      // Each result is cast to the type declared in the layout; a view of another type under that
      // id throws ClassCastException.
      TextView buttonFillNorm = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (buttonFillNorm != null) {
         id = R.id.button_ok;
         TextView buttonOk = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (buttonOk != null) {
            id = R.id.content_for_stats;
            LinearLayout contentForStats = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (contentForStats != null) {
               id = R.id.drink_stat;
               DrinkStatView drinkStat = (DrinkStatView)ViewBindings.findChildViewById(rootView, id);
               if (drinkStat != null) {
                  id = R.id.image_mascot;
                  ImageView imageMascot = (ImageView)ViewBindings.findChildViewById(rootView, id);
                  if (imageMascot != null) {
                     id = R.id.link_to_stat;
                     TextView linkToStat = (TextView)ViewBindings.findChildViewById(rootView, id);
                     if (linkToStat != null) {
                        id = R.id.loading_overlay;
                        FrameLayout loadingOverlay = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                        if (loadingOverlay != null) {
                           id = R.id.progress_bar;
                           WaterProgressBarView progressBar = (WaterProgressBarView)ViewBindings.findChildViewById(rootView, id);
                           if (progressBar != null) {
                              id = R.id.shadow_progress;
                              ShadowLayout shadowProgress = (ShadowLayout)ViewBindings.findChildViewById(rootView, id);
                              if (shadowProgress != null) {
                                 id = R.id.stars;
                                 ImageView stars = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                 if (stars != null) {
                                    id = R.id.stat_container;
                                    LinearLayout statContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                    if (statContainer != null) {
                                       id = R.id.text_title;
                                       TextView textTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                       if (textTitle != null) {
                                          // Reached only when all twelve lookups succeed; the root
                                          // itself must be a ConstraintLayout.
                                          return new ScreenResultsOfDayBinding((ConstraintLayout)rootView, buttonFillNorm, buttonOk, contentForStats, drinkStat, imageMascot, linkToStat, loadingOverlay, progressBar, shadowProgress, stars, statContainer, textTitle);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // The exception message uses the resource name instead of the raw integer id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Stores the references as given, with no checks; bind does all the validation.
    */
   public ScreenResultsOfDayBinding(ConstraintLayout rootView, TextView buttonFillNorm, TextView buttonOk, LinearLayout contentForStats, DrinkStatView drinkStat, ImageView imageMascot, TextView linkToStat, FrameLayout loadingOverlay, WaterProgressBarView progressBar, ShadowLayout shadowProgress, ImageView stars, LinearLayout statContainer, TextView textTitle) {
      this.rootView = rootView;
      this.buttonFillNorm = buttonFillNorm;
      this.buttonOk = buttonOk;
      this.contentForStats = contentForStats;
      this.drinkStat = drinkStat;
      this.imageMascot = imageMascot;
      this.linkToStat = linkToStat;
      this.loadingOverlay = loadingOverlay;
      this.progressBar = progressBar;
      this.shadowProgress = shadowProgress;
      this.stars = stars;
      this.statContainer = statContainer;
      this.textTitle = textTitle;
   }

   @Override
   public ConstraintLayout getRoot() {
      // Required by ViewBinding; returns the layout root as a ConstraintLayout.
      return this.rootView;
   }
}
