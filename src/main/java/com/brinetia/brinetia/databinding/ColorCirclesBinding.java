/*
 * Binds the color_circles layout, which holds twelve named color entries plus one colorCheck
 * image. Each color entry is a ShrinkableConstraintLayout paired with a ConstraintLayout holder.
 * inflate creates the tree and passes its root to bind, which resolves all twenty-five child views
 * by id in a fixed order. bind builds the binding only once every view is found. Any missing id
 * aborts the whole bind with a NullPointerException naming that id, so callers get either a fully
 * populated binding or none.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ColorCirclesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each color name has two fields: the ShrinkableConstraintLayout under the color's own id, and a
   * ConstraintLayout under the matching _holder id. For example, aqua comes from R.id.aqua and
   * aquaHolder from R.id.aqua_holder.
   */
  @NonNull
  public final ShrinkableConstraintLayout aqua;

  @NonNull
  public final ConstraintLayout aquaHolder;

  @NonNull
  public final ShrinkableConstraintLayout brick;

  @NonNull
  public final ConstraintLayout brickHolder;

  /**
   * colorCheck is the only child typed as a plain ImageView and the only one without a holder. It
   * is a single shared view, not one per color.
   */
  @NonNull
  public final ImageView colorCheck;

  @NonNull
  public final ShrinkableConstraintLayout coral;

  @NonNull
  public final ConstraintLayout coralHolder;

  @NonNull
  public final ShrinkableConstraintLayout desert;

  @NonNull
  public final ConstraintLayout desertHolder;

  @NonNull
  public final ShrinkableConstraintLayout flame;

  @NonNull
  public final ConstraintLayout flameHolder;

  @NonNull
  public final ShrinkableConstraintLayout grape;

  @NonNull
  public final ConstraintLayout grapeHolder;

  @NonNull
  public final ShrinkableConstraintLayout grass;

  @NonNull
  public final ConstraintLayout grassHolder;

  @NonNull
  public final ShrinkableConstraintLayout jungle;

  @NonNull
  public final ConstraintLayout jungleHolder;

  @NonNull
  public final ShrinkableConstraintLayout night;

  @NonNull
  public final ConstraintLayout nightHolder;

  @NonNull
  public final ShrinkableConstraintLayout ocean;

  @NonNull
  public final ConstraintLayout oceanHolder;

  @NonNull
  public final ShrinkableConstraintLayout sky;

  @NonNull
  public final ConstraintLayout skyHolder;

  @NonNull
  public final ShrinkableConstraintLayout stardust;

  @NonNull
  public final ConstraintLayout stardustHolder;

  /**
   * The parameters follow the field order: alphabetical by name, with each holder right after its
   * color. bind passes its arguments in exactly this order. Most parameters share one of two
   * types, so swapping two adjacent arguments would still compile while wiring the wrong view to a
   * field.
   */
  private ColorCirclesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShrinkableConstraintLayout aqua, @NonNull ConstraintLayout aquaHolder,
      @NonNull ShrinkableConstraintLayout brick, @NonNull ConstraintLayout brickHolder,
      @NonNull ImageView colorCheck, @NonNull ShrinkableConstraintLayout coral,
      @NonNull ConstraintLayout coralHolder, @NonNull ShrinkableConstraintLayout desert,
      @NonNull ConstraintLayout desertHolder, @NonNull ShrinkableConstraintLayout flame,
      @NonNull ConstraintLayout flameHolder, @NonNull ShrinkableConstraintLayout grape,
      @NonNull ConstraintLayout grapeHolder, @NonNull ShrinkableConstraintLayout grass,
      @NonNull ConstraintLayout grassHolder, @NonNull ShrinkableConstraintLayout jungle,
      @NonNull ConstraintLayout jungleHolder, @NonNull ShrinkableConstraintLayout night,
      @NonNull ConstraintLayout nightHolder, @NonNull ShrinkableConstraintLayout ocean,
      @NonNull ConstraintLayout oceanHolder, @NonNull ShrinkableConstraintLayout sky,
      @NonNull ConstraintLayout skyHolder, @NonNull ShrinkableConstraintLayout stardust,
      @NonNull ConstraintLayout stardustHolder) {
    this.rootView = rootView;
    this.aqua = aqua;
    this.aquaHolder = aquaHolder;
    this.brick = brick;
    this.brickHolder = brickHolder;
    this.colorCheck = colorCheck;
    this.coral = coral;
    this.coralHolder = coralHolder;
    this.desert = desert;
    this.desertHolder = desertHolder;
    this.flame = flame;
    this.flameHolder = flameHolder;
    this.grape = grape;
    this.grapeHolder = grapeHolder;
    this.grass = grass;
    this.grassHolder = grassHolder;
    this.jungle = jungle;
    this.jungleHolder = jungleHolder;
    this.night = night;
    this.nightHolder = nightHolder;
    this.ocean = ocean;
    this.oceanHolder = oceanHolder;
    this.sky = sky;
    this.skyHolder = skyHolder;
    this.stardust = stardust;
    this.stardustHolder = stardustHolder;
  }

  /**
   * Returns the same root view that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the inflated view is returned and attached by
    // hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.color_circles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorCirclesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from aqua to stardust_holder in the constructor's order, and the first missing
    // view ends the search. If both coral_holder and sky are absent, the search stops at
    // coral_holder, sky is never tried, and only coral_holder appears in the message.
    missingId: {
      id = R.id.aqua;
      ShrinkableConstraintLayout aqua = ViewBindings.findChildViewById(rootView, id);
      if (aqua == null) {
        break missingId;
      }

      id = R.id.aqua_holder;
      ConstraintLayout aquaHolder = ViewBindings.findChildViewById(rootView, id);
      if (aquaHolder == null) {
        break missingId;
      }

      id = R.id.brick;
      ShrinkableConstraintLayout brick = ViewBindings.findChildViewById(rootView, id);
      if (brick == null) {
        break missingId;
      }

      id = R.id.brick_holder;
      ConstraintLayout brickHolder = ViewBindings.findChildViewById(rootView, id);
      if (brickHolder == null) {
        break missingId;
      }

      // colorCheck is looked up between brick_holder and coral, following the same alphabetical
      // order as the fields. A missing colorCheck is therefore reported only if aqua through
      // brick_holder were all found.
      id = R.id.color_check;
      ImageView colorCheck = ViewBindings.findChildViewById(rootView, id);
      if (colorCheck == null) {
        break missingId;
      }

      id = R.id.coral;
      ShrinkableConstraintLayout coral = ViewBindings.findChildViewById(rootView, id);
      if (coral == null) {
        break missingId;
      }

      id = R.id.coral_holder;
      ConstraintLayout coralHolder = ViewBindings.findChildViewById(rootView, id);
      if (coralHolder == null) {
        break missingId;
      }

      id = R.id.desert;
      ShrinkableConstraintLayout desert = ViewBindings.findChildViewById(rootView, id);
      if (desert == null) {
        break missingId;
      }

      id = R.id.desert_holder;
      ConstraintLayout desertHolder = ViewBindings.findChildViewById(rootView, id);
      if (desertHolder == null) {
        break missingId;
      }

      id = R.id.flame;
      ShrinkableConstraintLayout flame = ViewBindings.findChildViewById(rootView, id);
      if (flame == null) {
        break missingId;
      }

      id = R.id.flame_holder;
      ConstraintLayout flameHolder = ViewBindings.findChildViewById(rootView, id);
      if (flameHolder == null) {
        break missingId;
      }

      id = R.id.grape;
      ShrinkableConstraintLayout grape = ViewBindings.findChildViewById(rootView, id);
      if (grape == null) {
        break missingId;
      }

      id = R.id.grape_holder;
      ConstraintLayout grapeHolder = ViewBindings.findChildViewById(rootView, id);
      if (grapeHolder == null) {
        break missingId;
      }

      id = R.id.grass;
      ShrinkableConstraintLayout grass = ViewBindings.findChildViewById(rootView, id);
      if (grass == null) {
        break missingId;
      }

      id = R.id.grass_holder;
      ConstraintLayout grassHolder = ViewBindings.findChildViewById(rootView, id);
      if (grassHolder == null) {
        break missingId;
      }

      id = R.id.jungle;
      ShrinkableConstraintLayout jungle = ViewBindings.findChildViewById(rootView, id);
      if (jungle == null) {
        break missingId;
      }

      id = R.id.jungle_holder;
      ConstraintLayout jungleHolder = ViewBindings.findChildViewById(rootView, id);
      if (jungleHolder == null) {
        break missingId;
      }

      id = R.id.night;
      ShrinkableConstraintLayout night = ViewBindings.findChildViewById(rootView, id);
      if (night == null) {
        break missingId;
      }

      id = R.id.night_holder;
      ConstraintLayout nightHolder = ViewBindings.findChildViewById(rootView, id);
      if (nightHolder == null) {
        break missingId;
      }

      id = R.id.ocean;
      ShrinkableConstraintLayout ocean = ViewBindings.findChildViewById(rootView, id);
      if (ocean == null) {
        break missingId;
      }

      id = R.id.ocean_holder;
      ConstraintLayout oceanHolder = ViewBindings.findChildViewById(rootView, id);
      if (oceanHolder == null) {
        break missingId;
      }

      id = R.id.sky;
      ShrinkableConstraintLayout sky = ViewBindings.findChildViewById(rootView, id);
      if (sky == null) {
        break missingId;
      }

      id = R.id.sky_holder;
      ConstraintLayout skyHolder = ViewBindings.findChildViewById(rootView, id);
      if (skyHolder == null) {
        break missingId;
      }

      id = R.id.stardust;
      ShrinkableConstraintLayout stardust = ViewBindings.findChildViewById(rootView, id);
      if (stardust == null) {
        break missingId;
      }

      id = R.id.stardust_holder;
      ConstraintLayout stardustHolder = ViewBindings.findChildViewById(rootView, id);
      if (stardustHolder == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeeded. The cast throws ClassCastException
      // if the root is not a ConstraintLayout, even though every child was found.
      return new ColorCirclesBinding((ConstraintLayout) rootView, aqua, aquaHolder, brick,
          brickHolder, colorCheck, coral, coralHolder, desert, desertHolder, flame, flameHolder,
          grape, grapeHolder, grass, grassHolder, jungle, jungleHolder, night, nightHolder, ocean,
          oceanHolder, sky, skyHolder, stardust, stardustHolder);
    }
    // Reached only through a break, which leaves id set to the absent view's id. getResourceName
    // turns that id into the package:type/entry string, for example com.brinetia.brinetia:id/night
    // for a missing night view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
