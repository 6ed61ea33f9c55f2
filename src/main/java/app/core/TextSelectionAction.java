/*
 * Function applied either to a graphics layer or to a tap offset, depending on which constructor
 * built it, with the four object fields reused under different types. Variant 0 sets scale, alpha
 * and ambient shadow color from a visibility holder and animated values. Variant 1 handles a tap
 * on a legacy text field: it releases the selection source or shows the keyboard, then moves a
 * collapsed cursor or passes the tap to the selection controller.
 */
package app.core;
import androidx.compose.foundation.text.modifiers.SelectionController;
import androidx.compose.foundation.text.selection.SelectionMode;
import androidx.compose.runtime.ValueHolder;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Offset;

public final class TextSelectionAction implements Function1 {
   public final Object callback;
   public final Object source;
   public final Object target;
   public final boolean expanded;
   public final Object layoutSource;
   public final int variant;

   /**
    * In variant 0, target is the visibility holder, source the shadow color state, callback the
    * scale holder and layoutSource the alpha holder.
    */
   public TextSelectionAction(boolean expanded, VisibilityHolder visibilityHolder, MutableState shadowColorState, ValueHolder scaleHolder, ValueHolder alphaHolder) {
      this.variant = 0;
      this.expanded = expanded;
      this.target = visibilityHolder;
      this.source = shadowColorState;
      this.callback = scaleHolder;
      this.layoutSource = alphaHolder;
   }

   /**
    * In variant 1, target is the field state, source the selection source, callback the selection
    * controller and layoutSource the font source that maps offsets.
    */
   public TextSelectionAction(LegacyTextFieldState layoutCallback, SelectionSource mutableState, boolean expanded, SelectionController heightProvider, FontSource fontFamilyResolver) {
      this.variant = 1;
      this.expanded = expanded;
      this.target = layoutCallback;
      this.source = mutableState;
      this.callback = heightProvider;
      this.layoutSource = fontFamilyResolver;
   }

   @Override
   public final Object invoke(Object descendant) {
      switch(variant){
      case 0: {
         MutableDensity graphicsLayer = (MutableDensity) descendant;
         VisibilityHolder visibilityHolder = (VisibilityHolder) target;
         boolean visibilityState = expanded;
         SnapshotState state = visibilityHolder.visibleState;
         ValueHolder scaleSource = ((ValueHolder) this.callback);

         // When not expanded, scale follows the animated scale holder. When expanded, it snaps to
         // 1 if visible and 0.8 if not, so an expanded hidden layer draws at 0.8 on both axes.
         float scaleValX = !visibilityState ?
                 ((Number) scaleSource.value.getValue_2()).floatValue() :
                 ((Boolean) state.getValue_2()).booleanValue() ? 1 : 0.800000011920929F;

         graphicsLayer.setScaleX(scaleValX);


         float scaleValY = !visibilityState ? ((Number) scaleSource.value.getValue_2()).floatValue() :
                 ((Boolean) state.getValue_2()).booleanValue() ? 1 : 0.800000011920929F;

         graphicsLayer.setScaleY(scaleValY);

         // Alpha follows the same rule with the alpha holder, snapping to 1 or 0.
         float alphaValX = !visibilityState ?
                 ((Number) ((ValueHolder) this.layoutSource).value.getValue_2()).floatValue() :
                 ((Boolean) state.getValue_2()).booleanValue() ? 1 : 0;


         graphicsLayer.setAlpha(alphaValX);

         graphicsLayer.setAmbientShadowColor(((ShadowColor)((MutableState) this.source).getValue()).value);
         return Unit.INSTANCE;
      }
      default: {
         Offset event = (Offset)descendant;
         LegacyTextFieldState holder = (LegacyTextFieldState)this.target;
         // A hidden field releases the selection source, and a visible one shows the keyboard if
         // there is one.
         if (!holder.getHasFocus()) {
            SelectionSource.release((SelectionSource)this.source);
         } else {
            KeyboardHandle keyboard = holder.getKeyboardController();
            if (keyboard != null) {
               ((KeyboardController)keyboard).show();
            }
         }

         // Only a focused, expanded field goes further. In Selection mode the tap goes to the
         // selection controller; otherwise it moves the cursor.
         if (holder.getHasFocus() && this.expanded) {
            if (holder.getHandleState() != SelectionMode.Selection) {
               LayoutResult layoutResult = holder.getLayoutResult();
               // Before a layout result exists, the tap moves no cursor.
               if (layoutResult != null) {
                  // The tap position maps to a text offset, then through the font source, and the
                  // new value gets a collapsed range there: offset 5 gives the range 5 to 5.
                  int offset = layoutResult.getOffsetForPosition(event.getPackedValue(), true);
                  int unitOffset = ((FontSource)this.layoutSource).mapOffset(offset);
                  EditorValue value = EditorValue.copy((EditorValue)holder.getProcessor().toTextFieldValue(), null, BrowserUtils.packTextRange(unitOffset, unitOffset), 5);
                  holder.getOnValueChange().invoke(value);
                  // The handle switches to Cursor only when the text is not empty.
                  if (holder.getTextDelegate().getText().length() > 0) {
                     SelectionMode cursor = SelectionMode.Cursor;
                     holder.setHandleState(cursor);
                  }
               }
            } else {
               ((SelectionController)this.callback).onTap(event);
            }
         }

         return Unit.INSTANCE;
      }}
   }
}
