/*
 * Formats an expression by casting the inherited field b to Allocator and returning the string
 * that its j method produces from a fresh StringBuilder and 5.
 */
package app.core;
import androidx.media3.exoplayer.upstream.Allocator;

public final class ExpressionStringifier extends ExpressionBase {

    @Override
    public final String formatValue() throws CancellationSignal2, CachedException {
        StringBuilder builder = new StringBuilder();

        // The cast throws ClassCastException if b is not an Allocator when formatValue runs.
        String result =

                ((Allocator) b).j(builder, 5);

        return result;
    }

    public ExpressionStringifier(ExpressionContext context) {
        super(context);
    }
}
