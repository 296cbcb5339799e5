/*
 * Produces the outline of a rounded rectangle whose center, size and corner radius are keyframe
 * animations, with an optional trim applied. The constructor registers the three animations with
 * the layer and subscribes this object to each one. Any change clears isPathValid and invalidates
 * the drawable, and the next getPath rebuilds the path. Until another change arrives, getPath
 * returns the same cached Path object. gather picks up a simultaneous trim path, which getPath
 * applies after building.
 */
package app.core;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public final class RoundedRectangleContent implements KeyframeAnimation.AnimationListener, Renderer, PathProvider {
   /**
    * Stays null unless gather finds a Simultaneously-type trim path among the earlier contents.
    */
   private TrimPathContent trimPath;
   private final Path path;
   private final KeyframeAnimation<?, Float> cornerRadius;
   private final String name;
   private final RectF rect;
   private boolean isPathValid;
   private final LottieDrawable lottieDrawable;
   private final KeyframeAnimation<?, PointF> size;
   private final KeyframeAnimation<?, PointF> position;

   public RoundedRectangleContent(LottieDrawable lottieDrawable, BaseLayer layer, AppResourceIds.ShapeData rectangleShape) {
      this.path = new Path();
      this.rect = new RectF();
      this.name = rectangleShape.name;
      this.lottieDrawable = lottieDrawable;
      this.position = rectangleShape.position.createAnimation();
      PointFEvaluator sizeAnimation = new PointFEvaluator(rectangleShape.size.keyframes);
      this.size = sizeAnimation;
      FloatKeyframeAnimation cornerRadiusAnimation = new FloatKeyframeAnimation(rectangleShape.cornerRadius.keyframes);
      this.cornerRadius = cornerRadiusAnimation;
      layer.animations.add(this.position);
      layer.animations.add(sizeAnimation);
      layer.animations.add(cornerRadiusAnimation);
      this.position.listeners.add(this);
      this.size.listeners.add(this);
      this.cornerRadius.listeners.add(this);
   }

   @Override
   public final String getLabel() {
      return this.name;
   }

   /**
    * Triggered by any of the three animations or a subscribed trim path; the rebuild is deferred
    * to the next getPath.
    */
   @Override
   public final void onValueChanged() {
      this.isPathValid = false;
      this.lottieDrawable.invalidateSelf();
   }

   @Override
   public final void gather(List<Expandable> contentsBefore, List<Expandable> contentsAfter) {
      // Scans every earlier content. When several trim paths qualify, the last one becomes
      // trimPath, but this object stays subscribed to all of them.
      int i = 0;

      while(i < contentsBefore.size()) {
         Expandable content = contentsBefore.get(i);
         if(content instanceof TrimPathContent) {
            TrimPathContent trimPath = (TrimPathContent)content;
            if(trimPath.type == ShapeTrimPath.Type.Simultaneously) {
               this.trimPath = trimPath;
               trimPath.listeners.add(this);
            }
         }

         ++i;
      }

   }

   @Override
   public final Path getPath() {
      if(this.isPathValid) {
         return this.path;
      } else {
         this.path.reset();
         // Size is the full width and height around position, so each edge lies half of that from
         // the center.
         PointF size = this.size.getValue();
         float halfWidth = size.x / 2.0F;
         float halfHeight = size.y / 2.0F;
         float radius = this.cornerRadius.getValue().floatValue();
         // The radius is clamped to the smaller half-dimension so opposite arcs cannot overlap. A
         // size of 100 by 40 with radius 30 gives halves of 50 and 20, so the radius becomes 20.
         float min = Math.min(halfWidth, halfHeight);
         if(radius > min) {
            radius = min;
         }

         PointF pos = this.position.getValue();
         // Drawing starts at the top of the right edge and runs clockwise in screen coordinates:
         // down the right side, the bottom-right arc from 0 to 90 degrees, along the bottom, the
         // bottom-left arc, up the left side, the top-left arc, along the top, and the top-right
         // arc. Then the path is closed.
         this.path.moveTo(pos.x + halfWidth, pos.y - halfHeight + radius);
         this.path.lineTo(pos.x + halfWidth, pos.y + halfHeight - radius);
         // A zero or negative radius skips every arc, leaving sharp corners joined by the straight
         // lines alone.
         if(radius > 0.0F) {
            // Each arc box is a square of side twice the radius, set in its corner. Passing false
            // for forceMoveTo joins the arc to the preceding line instead of starting a new
            // contour.
            this.rect.set(pos.x + halfWidth - radius * 2.0F, pos.y + halfHeight - radius * 2.0F, pos.x + halfWidth, pos.y + halfHeight);
            this.path.arcTo(this.rect, 0.0F, 90.0F, false);
         }

         this.path.lineTo(pos.x - halfWidth + radius, pos.y + halfHeight);
         if(radius > 0.0F) {
            this.rect.set(pos.x - halfWidth, pos.y + halfHeight - radius * 2.0F, pos.x - halfWidth + radius * 2.0F, pos.y + halfHeight);
            this.path.arcTo(this.rect, 90.0F, 90.0F, false);
         }

         this.path.lineTo(pos.x - halfWidth, pos.y - halfHeight + radius);
         if(radius > 0.0F) {
            this.rect.set(pos.x - halfWidth, pos.y - halfHeight, pos.x - halfWidth + radius * 2.0F, pos.y - halfHeight + radius * 2.0F);
            this.path.arcTo(this.rect, 180.0F, 90.0F, false);
         }

         this.path.lineTo(pos.x + halfWidth - radius, pos.y - halfHeight);
         if(radius > 0.0F) {
            this.rect.set(pos.x + halfWidth - radius * 2.0F, pos.y - halfHeight, halfWidth + pos.x, pos.y - halfHeight + radius * 2.0F);
            this.path.arcTo(this.rect, 270.0F, 90.0F, false);
         }

         this.path.close();
         // The trim is applied to the finished, closed path before it is marked valid, so the
         // cached path already includes it.
         TrimPathUtils.apply(this.path, this.trimPath);
         this.isPathValid = true;
         return this.path;
      }
   }

   @Override
   public final void resolveKeyPath(AppResourceIds.Item item, int depth, List<AppResourceIds.Item> accumulator, AppResourceIds.Item currentPartialKeyPath) {
      InvalidationTracker.KeyPathResolver.resolve(item, depth, accumulator, currentPartialKeyPath, this);
   }

   @Override
   public final <T> void into(T property, ValueHolder3<T> callback) {
   }
}
