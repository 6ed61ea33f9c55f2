package app.core;

import kotlin.jvm.functions.Function0;

/**
 * kind 0 reports whether editing is allowed, kind 1 selects all text, any other kind runs the
 * optional action.
 */
public final class StateAction implements Function0 {
    public final int kind;
    public final SelectionManager selectionManager;

    public StateAction(SelectionManager selectionManager, int i) {
        this.kind = i;
        this.selectionManager = selectionManager;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(!this.selectionManager.readOnly);
            case 1:
                // Selects the whole text.
                SelectionManager selectionManager = this.selectionManager;
                // Range spans 0 to the text length; empty text gives the collapsed range 0..0.
                EditorValue value_ = SelectionManager.createValue(selectionManager.currentValue().annotatedText, BrowserUtils.packTextRange(0, selectionManager.currentValue().annotatedText.text.length()));
                selectionManager.onValueChange.invoke(value_);
                selectionManager.position = new Position(value_.selection);
                // previousValue gets the new selection too, keeping it in step with the value just
                // sent.
                selectionManager.previousValue = EditorValue.copy(selectionManager.previousValue, null, value_.selection, 5);
                selectionManager.refresh(true);
                return Unit.INSTANCE;
            default:
                Function0 function0 = this.selectionManager.action;
                // With no action set, nothing happens.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
