/*
 * Text span that draws nothing and takes zero width and height while keeping the line's font
 * metrics. getSize is the only method that lays it out: it captures the paint's metrics, sets
 * laidOut and copies those metrics into fm. getWidth and getHeight throw until that has happened.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class PlaceholderSpan extends ReplacementSpan {
   public int width;
   public int height;
   public boolean laidOut;
   public Paint.FontMetricsInt fontMetrics;

   public final int getWidth() {
      if (!this.laidOut) {
         Preconditions.throwIllegalState("PlaceholderSpan is not laid out yet.");
      }

      return this.width;
   }

   public final int getHeight() {
      if (!this.laidOut) {
         Preconditions.throwIllegalState("PlaceholderSpan is not laid out yet.");
      }

      return this.height;
   }

   public final Paint.FontMetricsInt getFontMetrics() {
      return this.fontMetrics;
   }

   @Override
   public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
      this.laidOut = true;
      paint.getTextSize();
      this.fontMetrics = paint.getFontMetricsInt();
      // Requires descent to exceed ascent; equal values are rejected too.
      if (this.getFontMetrics().descent <= this.getFontMetrics().ascent) {
         Preconditions.throwIllegalArgument("Invalid fontMetrics: line height can not be negative.");
      }

      // Both sizes are always zero, from the ceiling of 0.
      this.width = (int)(float)Math.ceil((double)0.0F);
      this.height = (int)(float)Math.ceil((double)0.0F);
      if (fm != null) {
         fm.ascent = this.getFontMetrics().ascent;
         fm.descent = this.getFontMetrics().descent;
         fm.leading = this.getFontMetrics().leading;
         // With height zero this only clamps a positive ascent down to 0; an ascent of -20 stays
         // -20.
         if (fm.ascent > -this.getHeight()) {
            fm.ascent = -this.getHeight();
         }

         // top and bottom widen to cover ascent and descent when the paint's own values are
         // tighter.
         fm.top = Math.min(this.getFontMetrics().top, fm.ascent);
         fm.bottom = Math.max(this.getFontMetrics().bottom, fm.descent);
      }

      return this.getWidth();
   }

   @Override
   public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
   }

   public PlaceholderSpan() {
   }
}
